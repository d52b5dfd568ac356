/*
 * Sends a new nickname to the server and reports the outcome. On success it records the
 * is_edit_user_info flag in SPUtils, shows a success toast and emits an empty BaseData as a
 * completion signal. On failure it always shows the failure toast, and HTTP errors also post a tip
 * through shared data.
 */
package com.sp.helper.mine.vm.vmac;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.mine.R;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.SPUtils;

import retrofit2.HttpException;

public class EditNickNameViewModel extends BaseViewModel<BaseData> {

    /**
     * Service proxy created once per view model and reused for every call.
     */
    private final ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    /**
     * 修改昵称
     *
     * @param nickname
     */
    public void edieNickname(String nickname) {
        apiMe.editInfo_to_nickname(nickname).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    ToastUtils.showShort(R.string.txt_change_success);
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    ToastUtils.showShort(R.string.txt_change_fail);
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }
}
