/*
 * Asks the server about the running app version and hands the returned VersionBean to observers of
 * the inherited live data. HTTP failures become a tip string posted through the shared-data
 * channel, while any other failure is dropped without notifying the UI.
 */
package com.sp.helper.mine.vm.vmac;

import com.blankj.utilcode.util.AppUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.mine.bean.VersionBean;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;

import retrofit2.HttpException;

public class AboutSpBoxViewModel extends BaseViewModel<VersionBean> {

    /**
     * 版本检查
     */
    public void versionCheck() {
        // Read at call time, so each check sends the installed build's version name.
        String version = AppUtils.getAppVersionName();
        RetrofitManager.getInstance().create(ApiMe.class).versionCheck(version)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(versionBean -> {
                    L.d("请求成功");
                    getLiveData().setValue(versionBean);
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }
}
