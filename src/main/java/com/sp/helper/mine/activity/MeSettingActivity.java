/*
 * Sets up activity_me_setting with a MeSettingViewModel scoped to this activity and a
 * MeSettingPresenter, built from the activity, view model and binding, as the layout's presenter;
 * onCreate then colours the status bar.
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
import com.sp.helper.mine.databinding.ActivityMeSettingBinding;
import com.sp.helper.mine.presenter.MeSettingPresenter;
import com.sp.helper.mine.vm.vmac.MeSettingViewModel;

public class MeSettingActivity extends BaseActivity<ActivityMeSettingBinding, MeSettingViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_setting);
        // The provider returns the existing MeSettingViewModel when the activity is recreated,
        // instead of a new one.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MeSettingViewModel.class);
        mDataBinding.setPresenter(new MeSettingPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }
}
