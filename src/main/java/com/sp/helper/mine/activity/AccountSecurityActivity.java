/*
 * Shows the account security screen: initDataBinding inflates the layout, gets the screen's view
 * model and hands both to a presenter that the layout reaches through its presenter variable, and
 * onCreate then adjusts the action bar and status bar. The onCreate steps read mDataBinding, so
 * they rely on the binding having been set by the time super.onCreate returns.
 */
package com.sp.helper.mine.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityAccountSecurityBinding;
import com.sp.helper.mine.presenter.AccountSecurityPresenter;
import com.sp.helper.mine.vm.vmac.AccountSecurityViewModel;

public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding, AccountSecurityViewModel> {

    @Override
    public void initDataBinding() {
        // The binding returned here is the one the presenter and onCreate work on, so it must be
        // assigned before the presenter is built.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AccountSecurityViewModel.class);
        mDataBinding.setPresenter(new AccountSecurityPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //可留白到状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
