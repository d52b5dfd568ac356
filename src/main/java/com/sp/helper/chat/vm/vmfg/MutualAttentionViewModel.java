/*
 * Loads one page of mutual follows, fifteen per page, and puts the result into the live data. An
 * HTTP error is turned into a SharedData tip through getTips.
 */
package com.sp.helper.chat.vm.vmfg;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.provider.bean.MyFollowBean;

import retrofit2.HttpException;

public class MutualAttentionViewModel extends BaseViewModel<MyFollowBean> {

    public void chatMutualFollows(int page){
        // Unlike the fans and follows requests, no user id is read or sent, only page and size.
        RetrofitManager.getInstance()
                .create(ApiChat.class)
                .chatMutualFollows(page,15)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        bean -> {
                            L.d("请求成功");
                            getLiveData().setValue(bean);
                        },
                        e -> {
                            // Non-HTTP failures fall through with no tip and no live data update.
                            if (e instanceof HttpException){
                                String tips = getTips(e);
                                getSharedData().setValue(new SharedData(tips));
                            }
                        }
                );
    }
}
