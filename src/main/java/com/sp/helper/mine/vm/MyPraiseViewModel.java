/*
 * Loads a user's praise list ten per page, using one ApiMe instance kept for the view model's
 * lifetime. Results go to the live data and errors to sendError.
 */
package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.bean.DisCoverFeedBean;

public class MyPraiseViewModel extends BaseViewModel<DisCoverFeedBean> {
    private ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    public void myPraiseList(int shareUserId, int page) {
        apiMe.myPraiseList(shareUserId, page, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    getLiveData().setValue(data);
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
