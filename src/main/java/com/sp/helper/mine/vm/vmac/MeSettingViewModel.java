/*
 * Calls the logout endpoint. A successful response emits an empty BaseData as a signal, while any
 * failure goes to the inherited sendError.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;

public class MeSettingViewModel extends BaseViewModel<BaseData> {

    /**
     * 退出登录
     */
    public void logout() {
        // The service proxy is created per call, not cached.
        RetrofitManager.getInstance().create(ApiMe.class).logout()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(status -> {
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
