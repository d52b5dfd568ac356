/*
 * Loads a user's fans page by page, fifteen per page, through the shared scheduler transformer.
 * Each response is posted on the live data, and errors go to sendError.
 */
package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.provider.bean.MyFollowBean;

public class MyFansViewModel extends BaseViewModel<MyFollowBean> {
    public void meFans(int userId, int page) {
        RetrofitManager.getInstance()
                .create(ApiMe.class)
                .meFans(userId, page, 15)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    L.d("请求成功");
                    getLiveData().setValue(baseData);
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
