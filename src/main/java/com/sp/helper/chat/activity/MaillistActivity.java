/*
 * Shows the contact list from activity_maillist through a MailPresenter. The presenter receives
 * the int extra "msgat", which defaults to 0. A nonzero value means the list is used to pick a
 * user to @-mention. The activity listens on RxBus from onCreate until onDestroy, and in that mode
 * it returns the picked user to its caller and closes.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.bean.SearchFriendsBean;
import com.sp.helper.chat.databinding.ActivityMaillistBinding;
import com.sp.helper.chat.presenter.MailPresenter;
import com.sp.helper.chat.vm.vmac.MailViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.MyFollowBean;

public class MaillistActivity extends BaseActivity<ActivityMaillistBinding, MailViewModel> {

    /**
     * Assigned in initDataBinding and checked in receive. Zero means the list is only being
     * browsed, so picks are ignored.
     */
    private int intExtra;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    // in @-mention mode, return the chosen user's id and nickname to the caller
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event){
        // Two event names carry different payload types, MyFollowBean.UsersBean or
        // SearchFriendsBean.UsersBean, so each branch casts to its own type. Both branches return
        // the same extras.
        if (event.getMsg().equals("msg_at_user")){
            MyFollowBean.UsersBean usersBean = (MyFollowBean.UsersBean)event.getData();
            String nickname = usersBean.getNickname();
            int id = usersBean.getId();
            // When the value is 0 the event is consumed with no effect and the activity stays
            // open.
            if (intExtra!=0){
                // The id goes back as a String: for example, id 42 becomes "42" under "key_id",
                // with the nickname under "key_name". The extras are added to the Intent that
                // started this activity and sent back as the result.
                setResult(RESULT_OK, getIntent().putExtra("key_id", ""+id).putExtra("key_name",nickname));
                finish();
            }
        }
        if (event.getMsg().equals("msg_at_search_user")){
            SearchFriendsBean.UsersBean usersBean = (SearchFriendsBean.UsersBean)event.getData();
            String nickname = usersBean.getNickname();
            int id = usersBean.getId();
            if (intExtra!=0){
                setResult(RESULT_OK, getIntent().putExtra("key_id", ""+id).putExtra("key_name",nickname));
                finish();
            }
        }
    }

    @Override
    public void initDataBinding() {
        // Read before MailPresenter is constructed, since the presenter receives the value as its
        // first argument.
        intExtra = getIntent().getIntExtra("msgat", 0);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_maillist);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(MailViewModel.class);
        mDataBinding.setMailpresenter(new MailPresenter(intExtra,this,mViewModel,mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so picks posted after destruction are not
        // delivered here.
        RxBus.get().unRegister(this);
    }
}
