/*
 * Saves a new personal signature (bio) through ApiMe. On success it records the is_edit_user_info
 * flag, shows a success toast and emits an empty BaseData. Unlike the other edit view models in
 * this package, every failure path here notifies the UI.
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

public class SignatureViewModel extends BaseViewModel<BaseData> {

    /**
     * Created once per view model and reused by every edit.
     */
    private final ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    /**
     * 个性签名
     *
     * @param bio
     */
    public void edieSignature(String bio) {
        apiMe.editInfo_to_signature(bio).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    // The flag and the toast both come before observers are notified, so a
                    // synchronous observer already sees the flag set.
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    ToastUtils.showShort(R.string.txt_change_success);
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    // HTTP errors produce a server tip; other failures go through sendError.
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    } else {
                        sendError(throwable);
                    }
                });
    }
}
