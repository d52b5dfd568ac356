/*
 * Shows the nickname editing screen by binding its layout, fetching the view model and attaching a
 * presenter built from the activity, view model and binding; onCreate only paints the status bar
 * white.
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
import com.sp.helper.mine.databinding.ActivityEditNicknameBinding;
import com.sp.helper.mine.presenter.EditNickNamePresenter;
import com.sp.helper.mine.vm.vmac.EditNickNameViewModel;

public class EditNickNameActivity extends BaseActivity<ActivityEditNicknameBinding, EditNickNameViewModel> {
    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nickname);
        // A ViewModelProvider scoped to this activity returns the same view model instance after a
        // configuration change, so state kept there outlives the activity object.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(EditNickNameViewModel.class);
        mDataBinding.setPresenter(new EditNickNamePresenter(this, mViewModel, mDataBinding));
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
