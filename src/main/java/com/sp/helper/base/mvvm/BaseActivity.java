/*
 * Data-binding activity base that subclasses complete through initDataBinding. On create it
 * registers with AppManager, draws the layout under a transparent light status bar and injects
 * ARouter fields; on destroy it unregisters. mStateEnable records whether state has been saved, so
 * callers can check isStateEnable before acting. After a restore it resolves the INIT_SDK route to
 * re-run SDK setup.
 */
package com.sp.helper.base.mvvm;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.bugtags.library.Bugtags;
import com.sp.helper.arouter.RouteMap;
import com.sp.helper.common.IReInit;
import com.sp.helper.common.R;
import com.sp.helper.utils.AppManager;
import com.sp.helper.utils.L;

/**
 * V is declared but never created here; a subclass assigns mViewModel itself.
 */
public abstract class BaseActivity<D extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    protected D mDataBinding;
    protected V mViewModel;

    /**
     * Set true in onStart and onResume, and false in both save-state methods.
     */
    protected boolean mStateEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDataBinding must assign mDataBinding, because getRoot is called on it a few lines
        // later and a null binding would throw.
        initDataBinding();
        AppManager.getAppManager().addActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDataBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        // Injection runs after initDataBinding, so ARouter-injected fields are still unset while
        // initDataBinding executes.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onStart() {
        // The flag is set before super.onStart, so it is already true while fragments start.
        mStateEnable = true;
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStateEnable = true;
        Bugtags.onResume(this);
        // Resets a process-wide static of the video player to portrait each time any of these
        // activities resumes.
        Jzvd.NORMAL_ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Bugtags.onPause(this);
    }


    public abstract void initDataBinding();


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        mStateEnable = false;
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // If the route is not registered or the result is not an IReInit, the exception is
            // printed and the restore goes on.
            IReInit iReInit = (IReInit) ARouter.getInstance().build(RouteMap.INIT_SDK).navigation();
            iReInit.initSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }

        L.e("box---------------onRestoreInstanceState");
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

}
