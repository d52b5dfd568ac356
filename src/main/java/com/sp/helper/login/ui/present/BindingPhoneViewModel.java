/*
 * Performs the two requests of phone binding through ApiLogin: sending a verification code, then
 * binding the phone with that code. Neither success updates any LiveData; only failures reach the
 * screen, through the shared-data stream.
 */
package com.sp.helper.login.ui.present;

import android.app.Activity;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.login.ui.loginregis.http.ApiLogin;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;

import retrofit2.HttpException;

public class BindingPhoneViewModel extends BaseViewModel<BaseData> {
    public Activity mActivity = null;

    public void sendCode(String phone) {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .sendCode(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> {
                    L.d("请求成功");
                },throwable -> {
                    // Only HTTP errors show the server tip; any other failure to send a code is
                    // dropped without notice.
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });

    }

    public void bindPhone(String phone, String code) {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .bindPhone(phone,code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> {
                    // Success is only logged, so the screen gets no result signal when a binding
                    // completes.
                    L.d("请求成功");
                },throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    } else {
                        // Any non-HTTP failure, such as a lost connection, shows the fixed
                        // network-failure message.
                        getSharedData().setValue(new SharedData("网络连接失败，请检查网络"));
                    }
                });
    }

}
