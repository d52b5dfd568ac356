/*
 * Binds the one-key account auth screen: it moves the action bar below the status bar and answers
 * taps on four view ids with fixed toasts, without calling the view model.
 */
package com.sp.helper.login.ui.present;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivitySyAccountAuthBinding;
import com.sp.helper.login.ui.loginregis.vm.SyAccountAuthViewModel;
import com.sp.provider.presenter.BasePresenter;

public class SyAccountAuthPresenter extends BasePresenter<SyAccountAuthViewModel, ActivitySyAccountAuthBinding> {

    public SyAccountAuthPresenter(AppCompatActivity activity, SyAccountAuthViewModel viewModel, ActivitySyAccountAuthBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        mActivity = activity;
        initData();
    }

    @Override
    public void onClick(View v) {
        // Each id only shows its own label as a toast; taps on any other id are ignored.
        if (v.getId() == R.id.btn_sy_login) {
            ToastUtils.showShort("一键登录");
        } else if (v.getId() == R.id.tv_account_other_login_way) {
            ToastUtils.showShort("其他方式登录");
        } else if (v.getId() == R.id.tv_agreement) {
            ToastUtils.showShort("服务与隐私协议");
        } else if (v.getId() == R.id.tv_agreement2) {
            ToastUtils.showShort("用户隐私协议");
        }
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
    }
}
