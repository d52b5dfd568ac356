/*
 * Forwards a feed with optional text through the circle API, sending the public flag as 1 or 0. On
 * success it posts an empty BaseData to the base LiveData as a completion signal and sets the
 * "is_edit_user_info" preference to true. Errors go to sendError.
 */
package com.sp.helper.circle.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.SPUtils;

public class ForwardTrendsViewModel extends BaseViewModel<BaseData> {

    /**
     * 转发feed
     */
    public void forward(int id, String content, boolean isPublic) {

        RetrofitManager.getInstance().create(ApiCircle.class)
            .forward(id, content, isPublic ? 1 : 0).compose(RxSchedulers.applySchedulers())
            .subscribe(
                    discoverFeedBean -> {
                        getLiveData().setValue(new BaseData());
                        SPUtils.getInstance().put("is_edit_user_info", true);
                    }, throwable -> {
                        sendError(throwable);
                    });
    }

}
