/*
 * Looks up a user's state by an id string through requestUserInfoFromName and publishes the
 * returned UserStateBean to live data, sending errors to sendError.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;
import com.tencent.qcloud.tim.uikit.base.UserStateBean;

public class FriendProfileViewModel extends BaseViewModel<UserStateBean> {
    /**
     * The id is a String here, unlike the int ids read from preferences elsewhere.
     */
    public void requestUserState(String userId){
        RetrofitManager.getInstance()
                .create(ApiChat.class)
                .requestUserInfoFromName(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),e -> sendError(e));
    }
}
