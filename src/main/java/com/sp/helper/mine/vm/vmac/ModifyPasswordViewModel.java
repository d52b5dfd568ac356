/*
 * Handles password change and logout against ApiMe, with both sharing one live-data channel. Each
 * success emits an empty BaseData and records the is_edit_user_info flag; each failure goes to
 * sendError.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;

public class ModifyPasswordViewModel extends BaseViewModel<BaseData> {
    private final ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    public void changePassword(String oldPassword, String password) {
        apiMe.changePassword(oldPassword, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    L.d("修改密码成功");
                    // The event is set before the flag is written, so an observer that reacts
                    // synchronously still reads the old flag value.
                    getLiveData().setValue(new BaseData());
                    SPUtils.getInstance().put("is_edit_user_info", true);
                }, throwable -> {
                    L.d("修改密码fail");
                    sendError(throwable);
                });
    }

    /**
     * 退出登录
     */
    public void logout() {
        apiMe.logout()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(status -> {
                    // Observers cannot tell a logout from a password change, since both emit the
                    // same empty BaseData.
                    getLiveData().setValue(new BaseData());
                    SPUtils.getInstance().put("is_edit_user_info", true);
                }, throwable -> {
                    sendError(throwable);
                });
    }
}
