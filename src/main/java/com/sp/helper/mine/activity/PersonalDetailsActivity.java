/*
 * Shows a user's detail page for the id and nickname passed in the starting intent, using a
 * presenter that receives the start, stop, destroy and activity-result events. On each resume it
 * checks two stored flags marking edited user info or avatar and asks the presenter to refresh
 * when either is set, so edits made on other screens show up on return.
 */
package com.sp.helper.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityPersonalDetailsBinding;
import com.sp.helper.mine.presenter.PersonalDetailsPresenter;
import com.sp.helper.mine.vm.MeViewModel;
import com.sp.helper.utils.SPUtils;

public class PersonalDetailsActivity extends BaseActivity<ActivityPersonalDetailsBinding, MeViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        // A missing "id" extra gives 0 and a missing "nickname" extra gives null; both go to the
        // presenter as they are.
        int followId = this.getIntent().getIntExtra("id", 0);
        String nickname = this.getIntent().getStringExtra("nickname");
        mDataBinding = DataBindingUtil.setContentView(PersonalDetailsActivity.this, R.layout.activity_personal_details);
        mViewModel = new ViewModelProvider(PersonalDetailsActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MeViewModel.class);
        mDataBinding.setPresenter(new PersonalDetailsPresenter(followId, nickname, PersonalDetailsActivity.this, mViewModel, mDataBinding));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.getPresenter().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onDataChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.getPresenter().onStop();
    }

    public void onDataChanged() {
        // The flags are only read here, not reset, so a refresh repeats on every resume until they
        // are cleared.
        boolean isEditUserInfo = SPUtils.getInstance().getBoolean("is_edit_user_info");
        boolean isEditUserIcon = SPUtils.getInstance().getBoolean("is_edit_user_icon");
        // For example, info false and icon true still refreshes; only both false skips it.
        if (isEditUserInfo || isEditUserIcon) {
            mDataBinding.getPresenter().refreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }

}
