/*
 * Opens the like-me screen from activity_like_me. ViewModelProvider supplies a LikeMeViewModel,
 * and a LikeMePresenter is attached through setLikemepresenter. The onCreate override only calls
 * super.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityLikeMeBinding;
import com.sp.helper.chat.presenter.LikeMePresenter;
import com.sp.helper.chat.vm.vmac.LikeMeViewModel;

public class LikeMeActivity extends BaseActivity<ActivityLikeMeBinding, LikeMeViewModel> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_like_me);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(LikeMeViewModel.class);
        mDataBinding.setLikemepresenter(new LikeMePresenter(this, mViewModel, mDataBinding));
    }

    @Override
    public boolean isStateEnable() {
        // Returns whatever BaseActivity decides, so the behaviour equals not overriding.
        return super.isStateEnable();
    }
}
