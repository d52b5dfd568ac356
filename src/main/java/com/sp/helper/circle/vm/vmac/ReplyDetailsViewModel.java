/*
 * Pages through the replies under a comment, reports a comment or reply, and deletes a comment.
 * Reply pages go to the base LiveData, which is typed to ReplyDataListBean. A successful delete
 * shows a toast and posts "refresh" to mdeData so the screen can reload. A successful report only
 * shows a centered toast. Every failure is passed to sendError.
 */
package com.sp.helper.circle.vm.vmac;

import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.R;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.bean.ReplyDataListBean;

public class ReplyDetailsViewModel extends BaseViewModel<ReplyDataListBean> {

    /**
     * This shared client is used only by deleteComment; the other two methods create a new
     * ApiCircle on each call.
     */
    private ApiCircle apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);

    /**
     * Carries the fixed marker "refresh" after a delete, so observers react to the emission rather
     * than to its content.
     */
    public MutableLiveData<String> mdeData = new MutableLiveData<>();

    public MutableLiveData<String> getMdeData() {
        return mdeData;
    }
    /**
     * 获取评论列表
     * @param id
     * @param page
     * @param commentId
     */
    public void getReplyLists(int id, int page, int commentId) {
        // Each page replaces the previous value in the base LiveData, and commentId selects whose
        // replies are listed.
        RetrofitManager.getInstance().create(ApiCircle.class)
                .getReplyLists(id, page, commentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        replyDataListBean -> {
                            getLiveData().setValue(replyDataListBean);
                        }, throwable -> {
                            sendError(throwable);
                        });
    }

    /**
     * 举报评论
     * @param id 举报的评论或者回复id
     * @param type 类型
     */
    public void postCommentReport(int id, int type) {
        RetrofitManager.getInstance().create(ApiCircle.class)
            .reportComment(id, type).compose(RxSchedulers.applySchedulers())
            .subscribe(
                    result -> {
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        ToastUtils.showLong(R.string.txt_report_success);
                    }, throwable -> {
                        sendError(throwable);
                    });
    }

    /**
     * feeId is sent along with the comment id, so the server receives both the comment and the
     * feed it belongs to.
     */
    public void deleteComment(int id, int feeId) {
        apiCircle.deleteComment(id, feeId).compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    ToastUtils.showLong(R.string.txt_delete_success);
                    mdeData.setValue("refresh");

                }, throwable -> {
                    sendError(throwable);
                });
    }

}
