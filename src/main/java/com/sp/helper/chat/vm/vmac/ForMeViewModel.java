/*
 * Requests one page of the at-me list from the chat API and sets it on the inherited live data,
 * handing errors to sendError.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.AtMeListBean;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;

public class ForMeViewModel extends BaseViewModel<AtMeListBean> {
    /**
     * page is forwarded as is.
     */
    public void getAtMeListData(int page){
        RetrofitManager.getInstance().create(ApiChat.class)
                .getAtMeListData(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),e -> sendError(e));
    }
}
