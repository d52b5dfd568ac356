/*
 * Shows the activity_about_spbox layout: initDataBinding inflates it, gets the activity-scoped
 * AboutSpBoxViewModel and hands it, with the activity and binding, to an AboutSpBoxPresenter set
 * as the layout's presenter; onCreate then colours the status bar.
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
import com.sp.helper.mine.databinding.ActivityAboutSpboxBinding;
import com.sp.helper.mine.presenter.AboutSpBoxPresenter;
import com.sp.helper.mine.vm.vmac.AboutSpBoxViewModel;

public class AboutSpBoxActivity extends BaseActivity<ActivityAboutSpboxBinding, AboutSpBoxViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_spbox);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AboutSpBoxViewModel.class);
        mDataBinding.setPresenter(new AboutSpBoxPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate runs first, so the status bar is coloured after whatever setup it
        // performs.
        super.onCreate(savedInstanceState);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }
}
