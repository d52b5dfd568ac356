/*
 * Loads a page of comments and posts the result to the base class LiveData, or an error-typed
 * SharedData on failure.
 */
package com.sp.helper.circle.vm.vmfg;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;

public class RemarkViewModel extends BaseViewModel<CommondListBean> {
    private ApiCircle apiCircle;
    
    public void getCommendList(int page, int pageSize) {
        // The client is recreated on every call and stored in the field, so the field stays null
        // until the first request.
        apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);
        apiCircle.getCommendList(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e), SharedType.ERROR)));
    }
}
