/*
 * Shows the remarks screen: initDataBinding inflates the layout, gets the view model and attaches
 * a presenter holding the activity, view model and binding, while onCreate only paints the status
 * bar white.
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
import com.sp.helper.mine.databinding.ActivityRemarksBinding;
import com.sp.helper.mine.presenter.RemarksPresenter;
import com.sp.helper.mine.vm.vmac.RemarksViewModel;

public class RemarksActivity extends BaseActivity<ActivityRemarksBinding, RemarksViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_remarks);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(RemarksViewModel.class);
        // The layout reaches this presenter through its presenter variable, so the binding must
        // exist before the presenter is set.
        mDataBinding.setPresenter(new RemarksPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }
}
