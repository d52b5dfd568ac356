/*
 * Hosts the registration screen: it inflates activity_register, obtains a LoginViewModel through
 * the AndroidViewModelFactory and binds a RegisterPresenter built from the activity, view model
 * and binding.
 */
package com.sp.helper.login.ui.loginregis;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityRegisterBinding;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.login.ui.present.RegisterPresenter;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(RegisterActivity.this, R.layout.activity_register);
        // Shares the LoginViewModel class with the login screen; registration results arrive on
        // its separate register LiveData.
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginViewModel.class);
        mDataBinding.setPresenter(new RegisterPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
