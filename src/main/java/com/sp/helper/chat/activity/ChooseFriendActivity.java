/*
 * Opens a friend-picking screen from activity_choose_friend. ViewModelProvider supplies a
 * ChooseFriendViewModel, and a ChooseFriendPresenter is attached to the binding. onCreate and
 * onDestroy do no more than call through to BaseActivity.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityChooseFriendBinding;
import com.sp.helper.chat.presenter.ChooseFriendPresenter;
import com.sp.helper.chat.vm.vmac.ChooseFriendViewModel;

public class ChooseFriendActivity extends BaseActivity<ActivityChooseFriendBinding, ChooseFriendViewModel> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_choose_friend);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ChooseFriendViewModel.class);
        // The presenter is built last because it takes both mDataBinding and mViewModel, which are
        // assigned just above.
        mDataBinding.setPresenter(new ChooseFriendPresenter(this,mViewModel,mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
