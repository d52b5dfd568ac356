/*
 * Lighter activity base with data binding only. It registers with AppManager, draws under a
 * transparent light status bar and unregisters on destroy, with no view model, ARouter injection
 * or state tracking.
 */
package com.sp.helper.base.mvvm;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.common.R;
import com.sp.helper.utils.AppManager;

public abstract class BaseSimpleActivity<D extends ViewDataBinding> extends AppCompatActivity {

    protected D mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDataBinding must set mDataBinding before its root view is used below.
        initDataBinding();
        AppManager.getAppManager().addActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDataBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));

    }

    public abstract void initDataBinding();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
