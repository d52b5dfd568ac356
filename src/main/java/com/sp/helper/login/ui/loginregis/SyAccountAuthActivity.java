/*
 * Hosts the account authorization screen: it inflates activity_sy_account_auth, obtains a
 * SyAccountAuthViewModel through the AndroidViewModelFactory and binds a SyAccountAuthPresenter
 * that receives the activity, view model and binding.
 */
package com.sp.helper.login.ui.loginregis;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivitySyAccountAuthBinding;
import com.sp.helper.login.ui.loginregis.vm.SyAccountAuthViewModel;
import com.sp.helper.login.ui.present.SyAccountAuthPresenter;

public class SyAccountAuthActivity extends BaseActivity<ActivitySyAccountAuthBinding, SyAccountAuthViewModel> {


    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(SyAccountAuthActivity.this,
                R.layout.activity_sy_account_auth);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SyAccountAuthViewModel.class);
        // The presenter is built last so the view model and binding it receives are already set.
        mDataBinding.setPresenter(new SyAccountAuthPresenter(this, mViewModel, mDataBinding));
    }

    /**
     * Empty override: pointer capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
