/*
 * Shows the signature editing screen, wiring the layout, its view model and a presenter together
 * in initDataBinding and setting a white status bar in onCreate.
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
import com.sp.helper.mine.databinding.ActivitySignatureBinding;
import com.sp.helper.mine.presenter.SignaturePresenter;
import com.sp.helper.mine.vm.vmac.SignatureViewModel;

public class SignatureActivity extends BaseActivity<ActivitySignatureBinding, SignatureViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_signature);
        // The factory builds the view model with the application, and the provider scoped to this
        // activity keeps the same instance across configuration changes.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SignatureViewModel.class);
        // The presenter gets the activity, view model and binding, so the screen's logic runs
        // through it.
        mDataBinding.setPresenter(new SignaturePresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
