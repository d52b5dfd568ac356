/*
 * Hosts the chat screen built from activity_chat. It obtains a ChatViewModel through
 * ViewModelProvider and attaches a ChatPresenter that does the screen's work. onCreate and
 * onResume are forwarded to that presenter. The activity is registered on RxBus from onCreate
 * until onDestroy, and a clear message makes the presenter clear the record several times over a
 * short span.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityChatBinding;
import com.sp.helper.chat.presenter.ChatPresenter;
import com.sp.helper.chat.vm.vmac.ChatViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> {

    private ChatInfo mChatInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE resizes the window when the soft keyboard opens, so the lower part of the
        // layout stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Relies on mDataBinding and its presenter already existing, which means initDataBinding
        // must have run inside super.onCreate.
        mDataBinding.getPresenter().onCreate();
        RxBus.get().register(this);
        // Null when the starting Intent carries no "chatInfo".
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    }

    /**
     *
     * @param event type=20 is clear record; the clear is repeated with delays
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void creceive(MsgEvent event){
        // Clears once right away and schedules nine more clears at i*200 ms for i from 1 to 9,
        // that is 200, 400 and so on up to 1800 ms after the event.
        if (event.getType() == Constant.MSG_CLEAR){
            for (int i = 1;i<10;i++){
                BackgroundTasks.getInstance().postDelayed(() -> clearRecord(),i*200);
            }
            clearRecord();
        }
    }

    @Override
    public void initDataBinding() {
        mDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_chat);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ChatViewModel.class);
        mDataBinding.setPresenter(new ChatPresenter(this,mViewModel,mDataBinding));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.getPresenter().onResume();

    }

    public void clearRecord() {
        mDataBinding.getPresenter().clearRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so bus events stop reaching this activity once
        // it is destroyed.
        RxBus.get().unRegister(this);
    }
}
