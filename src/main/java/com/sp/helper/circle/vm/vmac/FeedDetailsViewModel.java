/*
 * Backs the feed detail screen by loading one feed item, posting comments and reporting a feed.
 * Each request is a Retrofit call passed through RxSchedulers.applySchedulers and subscribed with
 * a success and an error handler. A loaded item lands in mFeedDetailLiveData, and a posted comment
 * is announced once through a MsgSendTrend event. Failures from all three calls go to sendError
 * from the base view model. The calls are independent, so no order is required between them.
 */
package com.sp.helper.circle.vm.vmac;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.MsgSendTrend;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.http.kt.api.ApiService;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SingleLiveEvent;
import com.sp.provider.bean.DisCoverFeedBean;

public class FeedDetailsViewModel extends BaseViewModel<BaseData> {

    /**
     * Created once with the view model and reused by postComment and getFeedDetail; report builds
     * its own ApiService client instead.
     */
    private ApiCircle apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);

    /**
     * 举报发现
     */
    public void report(int id) {
        // Success only logs and shows a toast; failure is logged and passed to sendError.
        RetrofitManager.getInstance().create(ApiService.class).report(id).compose(RxSchedulers.applySchedulers())
            .subscribe(discoverFeedBean -> {
                L.d("举报");
                ToastUtils.showShort(R.string.txt_report_success);
            }, e -> {
                L.d("举报fail");
                sendError(e);
            });
    }


    /**
     * Holds the most recently loaded detail, so an observer that attaches later still sees the
     * last item.
     */
    public MutableLiveData<DisCoverFeedBean.ItemsBean> mFeedDetailLiveData = new MutableLiveData<>();

    /**
     * Announces a successful comment; the MsgSendTrend inside carries the replyId passed to
     * postComment.
     */
    public SingleLiveEvent<MsgSendTrend> mSindleLiveData = new SingleLiveEvent<>();

    public SingleLiveEvent<MsgSendTrend> getSindleLiveData() {
        return mSindleLiveData;
    }


    /**
     * 评论动态
     *
     * @param feedId      帖子ID
     * @param content     评论内容
     * @param type        类型
     * @param commendType 评论类型
     * @param replyId     回复评论ID
     */
    public void postComment(int feedId, String content, int type,
                            int commendType, int replyId) {
        apiCircle.postCommend(feedId, content, type,
                commendType, replyId).compose(RxSchedulers.applySchedulers())
                .subscribe(
                        discoverFeedBean -> {
                            // The response body is ignored and only the caller's replyId is
                            // forwarded, so observers learn that the post succeeded and which
                            // reply id it targeted.
                            getSindleLiveData().setValue(new MsgSendTrend(replyId));
                        }, throwable -> {
                            sendError(throwable);
                        });
    }

    /**
     * 获取帖子详情
     */
    public void getFeedDetail(int id) {
        apiCircle.getFeedDetail(
                id).compose(RxSchedulers.applySchedulers())
                .subscribe(
                        itemsBean -> {
                            // Each load overwrites the previous value, so calls for different ids
                            // publish in the order their responses complete.
                            mFeedDetailLiveData.setValue(itemsBean);
                        }, throwable -> {
                            sendError(throwable);
                        });
    }


}
