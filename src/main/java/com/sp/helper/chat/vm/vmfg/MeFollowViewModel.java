/*
 * Loads one page of the users the current user follows, ten per page, using the id stored under
 * "userid". On success it sets the result on the live data. On an HTTP error it posts a SharedData
 * tip built by getTips.
 */
package com.sp.helper.chat.vm.vmfg;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.MyFollowBean;

import retrofit2.HttpException;

public class MeFollowViewModel extends BaseViewModel<MyFollowBean> {

    public void chatFollows(int page){
        int userId = SPUtils.getInstance().getInt("userid");
        RetrofitManager.getInstance()
                .create(ApiChat.class)
                .chatFollows(userId,page,10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        bean -> {
                            L.d("请求成功");
                            getLiveData().setValue(bean);
                        },
                        e -> {
                            // Errors that are not HttpException produce no output.
                            if (e instanceof HttpException){
                                String tips = getTips(e);
                                getSharedData().setValue(new SharedData(tips));
                            }
                        }
                );
    }
}
