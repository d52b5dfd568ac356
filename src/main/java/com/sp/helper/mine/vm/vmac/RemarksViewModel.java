/*
 * Sends a remark for the given target id. Success emits an empty BaseData, and any failure is
 * passed to sendError.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;

public class RemarksViewModel extends BaseViewModel<BaseData> {

    public void settingRemarks(int targetId, String remarks) {
        // The ApiMe proxy is created on each call rather than stored.
        RetrofitManager.getInstance().create(ApiMe.class).settingRemarks(targetId, remarks)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(status -> {
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
