/*
 * Fetches one page from ApiCircle.praiseList and publishes the outcome. On success the
 * PraiseListBean goes to getLiveData; on failure an ERROR SharedData carrying getTips text goes to
 * getSharedData.
 */
package com.sp.helper.circle.vm;

import android.util.Log;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.bean.PraiseListBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;

public class PraiseViewModel extends BaseViewModel<PraiseListBean> {
    /**
     * Created once per view model from the RetrofitManager singleton.
     */
    private ApiCircle apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);

    /**
     * Each call starts a new request and keeps no handle to it, so each later response overwrites
     * the live data.
     */
    public void praiseList(int page) {
        apiCircle.praiseList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    getLiveData().setValue(data);
                    Log.d("okhttp","点赞列表成功");
                }, e -> {
                    getSharedData().setValue(new SharedData(getTips(e), SharedType.ERROR));
                    Log.d("okhttp","点赞列表失败");
                });
    }

}
