/*
 * Shows the quick login screen for a remembered account: initDataBinding inflates the layout and
 * pads it below the status bar, then onPresenter builds the LoginViewModel and a
 * FragmentLatelyLoginPresenter carrying the target type from the arguments. onStop and onDestroy
 * forward to that presenter so it can hide its loading indicator.
 */
package com.sp.helper.login.ui.loginregis.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.FragmentLatelyLoginBinding;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.login.ui.present.FragmentLatelyLoginPresenter;

public class LatelyLoginFragment extends BaseFragment<FragmentLatelyLoginBinding, LoginViewModel> {

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_lately_login, mContainer, false);
        setContentView(mDataBinding.getRoot());
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        // Requires an arguments bundle; a missing KEY_TARGET_TYPE falls back to 0, which the
        // presenter handles by finishing the activity after a successful login.
        int targetType = getArguments().getInt("KEY_TARGET_TYPE",0);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(LoginViewModel.class);
        mDataBinding.setPresenter(new FragmentLatelyLoginPresenter(this, mViewModel, mDataBinding,targetType));
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.getPresenter().onStop();
    }

    @Override
    public void onDestroy() {
        mDataBinding.getPresenter().onDestroy();
        super.onDestroy();
    }

}
