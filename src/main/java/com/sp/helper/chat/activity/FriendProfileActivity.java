/*
 * Shows a friend's profile from activity_contact_friend_profile, with a FriendProfileViewModel and
 * a FriendProfilePresenter. The presenter's onCreate and onDestroy are called from the activity's
 * matching lifecycle methods. While the activity lives it is registered on RxBus and closes itself
 * when a clear message arrives.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityContactFriendProfileBinding;
import com.sp.helper.chat.presenter.FriendProfilePresenter;
import com.sp.helper.chat.vm.vmac.FriendProfileViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;

public class FriendProfileActivity extends BaseActivity<ActivityContactFriendProfileBinding, FriendProfileViewModel> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STATE_ALWAYS_HIDDEN keeps the soft keyboard closed when this window gains focus, even if
        // an input field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Depends on initDataBinding having set the binding and presenter during super.onCreate.
        mDataBinding.getPresenter().onCreate();
        RxBus.get().register(this);
    }

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_contact_friend_profile);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(FriendProfileViewModel.class);
        mDataBinding.setPresenter(new FriendProfilePresenter(this,mViewModel,mDataBinding));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creceive(MsgEvent event){
        if (event.getType() == Constant.MSG_CLEAR){
            // Closes the profile whenever a clear message is posted, so it does not stay open
            // after the clear.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        // Runs after unregistering, so no bus event can reach the activity while the presenter
        // tears down.
        mDataBinding.getPresenter().onDestroy();
    }
}
