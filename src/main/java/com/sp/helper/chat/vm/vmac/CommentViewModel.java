/*
 * Fetches one page of comment list data through the chat API and puts the result into the
 * inherited live data, passing any failure to sendError.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.CommentListBean;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;

public class CommentViewModel extends BaseViewModel<CommentListBean> {

    /**
     * page goes to the API unchanged, and each call starts a new request.
     */
    public void getCommentData(int page){
        RetrofitManager.getInstance().create(ApiChat.class)
                .getCommentListData(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),e -> sendError(e));
    }

}
