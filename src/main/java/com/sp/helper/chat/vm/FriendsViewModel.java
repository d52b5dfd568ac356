package com.sp.helper.chat.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.UnReadMsg;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;

/**
 * Chat tab: the unread counts of the message centre.
 */
public class FriendsViewModel extends BaseViewModel<UnReadMsg> {

    public void getUnReadMsg() {
        RetrofitManager.getInstance().create(ApiChat.class)
                .getUnReadMsgNum()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean), e -> sendError(e));
    }
}
