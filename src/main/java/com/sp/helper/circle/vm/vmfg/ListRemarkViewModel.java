/*
 * Performs comment actions on a post through the circle API: posting, liking, unliking, reporting
 * and deleting. Posting signals success as a toast-typed SharedData with empty text. Deleting
 * shows a success toast and pushes the string refresh onto mdeData so an observer can reload. Like
 * and unlike ignore both results and errors, while posting, reporting and deleting hand failures
 * to sendError.
 */
package com.sp.helper.circle.vm.vmfg;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.Msg;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;

public class ListRemarkViewModel extends BaseViewModel<Msg> {
    
    private ApiCircle apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);
    
    
    public void postComment(int msgId, String content, int parentId, int replyUserId, int type) {
        apiCircle.postCommend(msgId, content, parentId, replyUserId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(trend -> getSharedData().setValue(new SharedData("", SharedType.TOAST)),
                        e -> sendError(e));
        
    }
    
    /**
     * 评论点赞
     */
    public void postCommentPraise(int msgId, int id) {
        apiCircle.praiseComment(msgId, id).compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                }, e -> {
                });
    }
    
    /**
     * 评论取消点赞
     */
    public void postCommentCancelPraise(int msgId, int id) {
        apiCircle.postCommentCancelPraise(msgId, id).compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                }, e -> {
                });
    }
    
    /**
     * 举报
     */
    public void postCommentReport(int msgId, int id) {
        // Success is silent; only failures reach the view.
        apiCircle.reportComment(msgId, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                }, e -> sendError(e));
    }
    
    /**
     * Only ever set to the marker value refresh, after each successful delete.
     */
    public MutableLiveData<String> mdeData = new MutableLiveData<>();
    public MutableLiveData<String> getMdeData() {
        return mdeData;
    }
    /**
     * 删除评论
     */
    public void deleteComment(int msgId, int id) {
        apiCircle.deleteComment(msgId, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    ToastUtils.showLong(R.string.txt_delete_success);
                    mdeData.setValue("refresh");
                }, e -> sendError(e));
    }
}
