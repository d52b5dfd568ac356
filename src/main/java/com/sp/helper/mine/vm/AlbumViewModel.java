/*
 * Fetches one page of albums for a shared user, ten per page, through the shared scheduler
 * transformer. The response is posted on the view model's live data, and any failure goes to
 * sendError instead.
 */
package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.bean.AlbumBean;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;

public class AlbumViewModel extends BaseViewModel<AlbumBean> {
    public void myAlbumList(int shareUserId, int page) {
        RetrofitManager.getInstance()
                .create(ApiMe.class)
                .myAlbumList(shareUserId, page, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("请求成功");
                    getLiveData().setValue(data);
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
