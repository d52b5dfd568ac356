/*
 * Backs the logged-out placeholder screen, where the login button sends the user to the login
 * route through ARouter.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentNotLoginBinding;
import com.sp.helper.circle.vm.NotLoginViewModel;
import com.sp.provider.presenter.BasePresenter;

public class FragmentNotLoginPresenter extends BasePresenter<NotLoginViewModel, FragmentNotLoginBinding> {

    public FragmentNotLoginPresenter(Fragment fragment, NotLoginViewModel model, FragmentNotLoginBinding dataBinding) {
        super(fragment, model, dataBinding);
        this.mFragment = fragment;
        this.mDataBinding = dataBinding;
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only the `btn_go_login` view is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.btn_go_login) {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
        }
    }

    private void initData() {

    }
}
