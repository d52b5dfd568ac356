/*
 * Loads one page of forwarded posts and publishes it to the base class LiveData, or publishes an
 * error-typed SharedData on failure.
 */
package com.sp.helper.circle.vm.vmfg;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.bean.CircleForwardBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.SPUtils;

public class EssayForwardViewModel extends BaseViewModel<CircleForwardBean> {
    
    public void getForwardList(int page,int pageSize) {
        RetrofitManager.getInstance().create(ApiCircle.class).getForwardList(page,pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    getLiveData().setValue(bean);
                    // Each successful load also stores true under the preference key
                    // is_edit_user_info, whatever the response holds.
                    SPUtils.getInstance().put("is_edit_user_info", true);
                }, e -> getSharedData().setValue(new SharedData(getTips(e),SharedType.ERROR)) );
    }
    
    
}
