/*
 * Opens a friend search screen from activity_friends_search. initDataBinding reads the int extra
 * "msgat", defaulting to 0 when it is missing, and passes it to SearchFriendPresenter together
 * with this activity, the binding and a FriendSearchViewModel from ViewModelProvider.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityFriendsSearchBinding;
import com.sp.helper.chat.presenter.SearchFriendPresenter;
import com.sp.helper.chat.vm.FriendSearchViewModel;

public class FriendSearchActivity extends BaseActivity<ActivityFriendsSearchBinding, FriendSearchViewModel> {

    private int intExtra;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initDataBinding() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_friends_search);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(FriendSearchViewModel.class);
        // Read before the presenter is built, because the constructor takes the value. An Intent
        // without "msgat" yields 0.
        intExtra = getIntent().getIntExtra("msgat", 0);
        mDataBinding.setPresenter(new SearchFriendPresenter(this,mViewModel,mDataBinding,intExtra));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
