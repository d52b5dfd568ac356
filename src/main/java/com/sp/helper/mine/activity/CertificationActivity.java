/*
 * Sets up activity_certification with a CertificateViewModel scoped to this activity and a
 * CertificatePresenter as its presenter variable, then adjusts the action bar and status bar in
 * onCreate.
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
import com.sp.helper.mine.databinding.ActivityCertificationBinding;
import com.sp.helper.mine.presenter.CertificatePresenter;
import com.sp.helper.mine.vm.vmac.CertificateViewModel;

public class CertificationActivity extends BaseActivity<ActivityCertificationBinding, CertificateViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_certification);
        // The AndroidViewModelFactory lets the view model receive the Application.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CertificateViewModel.class);
        mDataBinding.setPresenter(new CertificatePresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mDataBinding must hold the binding by the time super.onCreate returns, since the next
        // line reads its actionBar.
        super.onCreate(savedInstanceState);
        //可留白到状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }
}
