/*
 * Shows the follow and fans screen for the id passed in the starting intent: initDataBinding reads
 * that id and builds the presenter with it, and onCreate then asks the presenter for its current
 * item.
 */
package com.sp.helper.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityFollowAndFansBinding;
import com.sp.helper.mine.presenter.FollowAndFansPresenter;
import com.sp.helper.mine.vm.vmac.FollowAndFansViewModel;

public class FollowAndFansActivity extends BaseActivity<ActivityFollowAndFansBinding, FollowAndFansViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line assumes initDataBinding has already run inside super.onCreate, since it reads
        // the presenter from the binding.
        mDataBinding.getPresenter().getCurrentItem();
    }

    @Override
    public void initDataBinding() {
        // A missing "id" extra gives 0.
        int id = this.getIntent().getIntExtra("id", 0);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_and_fans);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FollowAndFansViewModel.class);
        mDataBinding.setPresenter(new FollowAndFansPresenter(id, this, mViewModel, mDataBinding));
    }

}
