/*
 * Wraps the profile-related ApiMe calls: page info, lookup by name, profile edits, feed blocking,
 * user bans and reports, each subscribed through the shared scheduler transformer. Page info and
 * name lookup publish a MeBean on the live data, while the other calls mostly answer with toasts.
 * Errors go either to sendError or, for page info and profile edits, as tip JSON wrapped in
 * SharedData on the shared data channel. Ban and unban call the server first and, only on success,
 * update the instant-messaging blacklist for the given accounts.
 */
package com.sp.helper.mine.vm;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.mine.R;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.provider.bean.MeBean;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class MeViewModel extends BaseViewModel<MeBean> {
    /**
     * One ApiMe proxy per view model, reused by every request below.
     */
    private final ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    public void mePageInfo(int userId) {
        apiMe.mePageInfo(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    L.d("请求成功mePageInfo");
                    getLiveData().setValue(baseData);
                }, throwable -> {
                    // Page-info errors skip sendError. The tip text from getTips is wrapped in
                    // SharedData for observers of getSharedData.
                    String json = getTips(throwable);
                    SharedData sharedData = new SharedData(json);
                    getSharedData().setValue(sharedData);
                });
    }

    public void userDetailFromName(String userName) {
        apiMe.userDetailFromName(userName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    getLiveData().setValue(baseData);
                }, throwable -> {
                    // A failed lookup still emits on the live data as a new MeBean with error code
                    // 404, so observers of getLiveData see the failure too. The error is then also
                    // reported.
                    MeBean meBean = new MeBean();
                    meBean.setErrorcode(404);
                    getLiveData().setValue(meBean);
                    sendError(throwable);
                });
    }


    public void edieNickname(String nickName, int sex, String area, String signature, String birthday) {
        apiMe.editInfo(nickName, sex, area, signature, birthday)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(objectBaseData -> {
                    // Success only logs, and nothing is published.
                    L.d("请求成功");
                    //修改成功
                }, throwable -> {
                    // Only HTTP errors are forwarded, as tips on the shared data. Any other
                    // throwable ends here with no notice.
                    if (throwable instanceof HttpException) {
                        String json = getTips(throwable);
                        SharedData sharedData = new SharedData(json);
                        getSharedData().setValue(sharedData);
                    }
                });

    }

    public void blocksFeeds(int userId) {
        apiMe.blocksFeeds(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("屏蔽成功");
                    ToastUtils.showShort(R.string.txt_shield_success);
                }, throwable -> {
                    sendError(throwable);
                    L.d("屏蔽fail");
                });
    }

    public void cancelBlocksFeeds(int userId) {
        apiMe.cancelBlocksFeeds(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                    L.d("取消屏蔽成功");
                    ToastUtils.showShort(R.string.txt_cancel_shield_success);
                }, throwable -> {
                    sendError(throwable);
                });
    }

    public void bansUser(int userId, String im_account) {
        apiMe.bansUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("已加入黑名单");
                    // The IM blacklist is updated only after the server accepts the ban.
                    addBlack(im_account);
                }, throwable -> {
                    L.d("加入黑名单fail");
                    sendError(throwable);
                });
    }

    private void addBlack(String id) {
        // im_account may hold several accounts separated by commas. For example, "a,b" becomes the
        // list [a, b], and both are added in one call.
        String[] str = id.split(",");
        List<String> ids = new ArrayList<>();
        for (String a : str) {
            ids.add(a);
        }
        TIMFriendshipManager.getInstance().addBlackList(ids, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                // The toast shows the error code and message from the IM SDK.
                ToastUtil.toastShortMessage("加入黑名单失败： " + i + "  " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                ToastUtil.toastShortMessage("已加入黑名单");
            }
        });
    }

    private void deleteBlack(String id) {
        String[] str = id.split(",");
        List<String> ids = new ArrayList<>();
        for (String a : str) {
            ids.add(a);
        }
        // Mirrors addBlack, using the same comma split, but removes the accounts from the IM
        // blacklist.
        TIMFriendshipManager.getInstance().deleteBlackList(ids, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.toastShortMessage("移出黑名单失败： " + i + "  " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                ToastUtil.toastShortMessage("移出黑名单成功");
            }
        });
    }

    public void cancelBansUser(int userId, String im_account) {
        apiMe.cancelBansUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("移出黑名单成功");
                    // Removal from the IM blacklist happens only after the server accepts the
                    // unban.
                    deleteBlack(im_account);
                }, throwable -> {
                    sendError(throwable);
                });
    }


    public void report(int userId) {
        apiMe.report(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("举报");
                    ToastUtils.showShort(R.string.txt_report_success);
                }, throwable -> {
                    L.d("举报fail");
                    sendError(throwable);
                });
    }
}
