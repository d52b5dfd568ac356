/*
 * Submits a real-name and ID-card pair and publishes the server's MsgBean to observers. Each
 * successful response is cached in mList, which the error path reuses.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.mine.bean.MsgBean;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;

import retrofit2.HttpException;

public class CertificateViewModel extends BaseViewModel<MsgBean> {

    /**
     * Last successful response; stays null until bindIdCard succeeds at least once.
     */
    private MsgBean mList;

    /**
     * 实名制
     *
     * @param real
     * @param idCard
     */
    public void bindIdCard(String real, String idCard) {
        RetrofitManager.getInstance().create(ApiMe.class).bindIdCard(real, idCard)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    L.d("okhttp", "实名认证成功");
                    mList = baseData;
                    getLiveData().setValue(baseData);
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    } else if (throwable instanceof IllegalStateException) {
                        L.d("okhttp", "实名认证成功");
                        getLiveData().setValue(mList);
                    }
                });
    }


}
