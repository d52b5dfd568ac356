/*
 * Builds the screen: initDataBinding inflates the layout through data binding, fetches the
 * activity-scoped BindingPhoneViewModel from an application-aware factory, and passes activity,
 * view model and binding to a new BindingPhonePresenter set as the layout's presenter.
 */
package com.sp.helper.login.ui.loginregis;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityBindingPhoneBinding;
import com.sp.helper.login.ui.present.BindingPhonePresenter;
import com.sp.helper.login.ui.present.BindingPhoneViewModel;

/**
 * Bind-phone screen, reached by the route "/login/BindingPhoneActivity" from account security.
 */
public class BindingPhoneActivity extends BaseActivity<ActivityBindingPhoneBinding, BindingPhoneViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(BindingPhoneActivity.this, R.layout.activity_binding_phone);
        // ViewModelProvider keeps one instance per activity, so a recreated activity gets the same
        // view model.
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(BindingPhoneViewModel.class);
        mDataBinding.setPresenter(new BindingPhonePresenter(this, mViewModel, mDataBinding));
    }

}
