/*
 * Fetches one page of likes on the user's content via getLikeMeListData and sets it on the
 * inherited live data. Errors go to sendError.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.LikeMeBean;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;

public class LikeMeViewModel extends BaseViewModel<LikeMeBean> {

    public void getPraiseMeData(int page){
        RetrofitManager.getInstance().create(ApiChat.class)
                .getLikeMeListData(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),e -> sendError(e));
    }

}
