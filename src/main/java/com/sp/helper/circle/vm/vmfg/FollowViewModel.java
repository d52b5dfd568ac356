/*
 * Requests one page of the follow feed with ten items per page, creating the circle API client on
 * each call. It posts the result to the base class LiveData, or an error-typed SharedData on
 * failure.
 */
package com.sp.helper.circle.vm.vmfg;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.bean.DisCoverFeedBean;

public class FollowViewModel extends BaseViewModel<DisCoverFeedBean> {
    
    public void getFollowListData(int i) {
        RetrofitManager.getInstance().create(ApiCircle.class).getFollowList(i, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean), e -> getSharedData().setValue(new SharedData(getTips(e), SharedType.ERROR)));
    }
    
}
