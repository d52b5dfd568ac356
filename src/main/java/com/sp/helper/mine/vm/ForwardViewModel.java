/*
 * Loads person details for a user as seen by a shared user, with the count fixed at 10. The
 * response goes straight to live data on success, and any error is handed to sendError.
 */
package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.provider.bean.DisCoverFeedBean;

public class ForwardViewModel extends BaseViewModel<DisCoverFeedBean> {
    public void loadPersonDetails(int userId,int shareUserId) {
        RetrofitManager.getInstance()
                .create(ApiMe.class)
                .personDetails( userId,shareUserId,10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    L.d("请求成功");
                    getLiveData().setValue(baseData);
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
