/*
 * Hosts the login screen: it inflates activity_login, builds a LoginViewModel through the
 * AndroidViewModelFactory and hands both to a LoginPresenter bound into the layout. Unless the
 * intent carries KEY_SWITCH_ACCOUNT equal to 1, a remembered password account (nonzero userid,
 * last login model not model_phone) is sent on to LaterLoginActivity and this activity finishes.
 * The activity stays registered on RxBus from onCreate to onDestroy, and releasing the back key
 * broadcasts MsgEvent 89.
 */
package com.sp.helper.login.ui.loginregis;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityLoginBinding;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.login.ui.present.LoginPresenter;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginViewModel.class);
        mDataBinding.setPresenter(new LoginPresenter(this, mViewModel, mDataBinding));


        // FragmentLatelyLoginPresenter sends KEY_SWITCH_ACCOUNT equal to 1 from its switch-account
        // action, so returning here keeps the full login form instead of bouncing straight back to
        // quick login.
        if (getIntent().getIntExtra("KEY_SWITCH_ACCOUNT", 0) == 1) {
            return;
        }

        // A previously logged-in password account goes straight to the quick login screen
        int userId = SPUtils.getInstance().getInt("userid", 0);
        String laterLoginModel = SPUtils.getInstance().getString("later_login_model");
        if (!"model_phone".equals(laterLoginModel) && userId != 0) {
            // Forwarded unchanged; a missing extra becomes 0.
            int targetType = getIntent().getIntExtra("KEY_TARGET_TYPE", 0);
            Intent intent = new Intent(LoginActivity.this, LaterLoginActivity.class);
            intent.putExtra("KEY_TARGET_TYPE", targetType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.get().send(new MsgEvent(89));
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        
        super.onDestroy();
        RxBus.get().unRegister(this);
        mDataBinding.getPresenter().onDestroy();
    }
}
