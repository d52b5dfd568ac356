/*
 * Shows the screen for users who are not logged in. It only inflates the layout and attaches a
 * FragmentNotLoginPresenter with a fresh NotLoginViewModel to the binding, and forwards no
 * lifecycle calls.
 */
package com.sp.helper.circle.fragment;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentNotLoginBinding;
import com.sp.helper.circle.presenter.FragmentNotLoginPresenter;
import com.sp.helper.circle.vm.NotLoginViewModel;

/**
 * <p>描述：未登录的Fragment</p>
 */
public class NotLoginFragment extends BaseFragment<FragmentNotLoginBinding, NotLoginViewModel>{
    public NotLoginFragment() {

    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_not_login, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new NotLoginViewModel();
        // The presenter is reachable afterwards only through the binding, since this class keeps
        // no field for it.
        mDataBinding.setPresenter(new FragmentNotLoginPresenter(this, mViewModel, mDataBinding));
    }
}
