/*
 * Sends feed and follow actions to ApiService as Rx calls and answers each outcome with logs,
 * toasts and an SPUtils flag. Following a user also adds that user's name as a Tencent IM friend
 * through addFriend, and two of the three unfollow overloads remove it again through deleteFriend,
 * each only after the server call succeeds. A lookup by name posts its result, or a placeholder
 * bean with error code 404, to a SingleLiveEvent the UI can observe. Some failure paths also hand
 * the throwable to sendError from BaseViewModel.
 */
package com.sp.provider.vm;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.bean.UserDetailBean;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.http.kt.api.ApiService;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.SingleLiveEvent;
import com.sp.provider.R;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.MyFollowBean;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument matches the UserDetailBean that userDetailFromName posts.
 */
public class ListFeedsViewModel extends BaseViewModel<UserDetailBean> {

    private static final String TAG = "ListFeedsViewModel";

    /**
     * Built once per view model from RetrofitManager.getInstance(); every request method below
     * goes through it.
     */
    private final ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
    /**
     * Holds the latest userDetailFromName outcome, whether the server's bean or the 404
     * placeholder.
     */
    private SingleLiveEvent<UserDetailBean> mSingleLiveData = new SingleLiveEvent<UserDetailBean>();

    public SingleLiveEvent<UserDetailBean> getSingleLiveData() {
        return mSingleLiveData;
    }

    /**
     * Nothing is returned or posted: success and failure are only logged, so any like state on
     * screen is the caller's to update.
     */
    public void praise(int feedId) {
        apiService.praise(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("赞成功");
                }, throwable -> {
                    L.d("赞fail");
                });
    }

    public void cancelPraise(int feedId) {
        // The error handler is empty, so a failed unlike leaves no trace, not even a log line.
        apiService.cancelPraise(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("取消点赞成功");
                }, throwable -> {
                });
    }

    /**
     * Only the server follow is dropped here; the IM friend is left in place, unlike the two
     * overloads below.
     */
    public void cancelFucusUser(DisCoverFeedBean.ItemsBean.UserBean userId) {
        apiService.cancelFucusUser(userId.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("取消关注成功");
                    ToastUtils.showShort(R.string.txt_cancel_follow_success);
                    // Every follow, unfollow and feed-delete success in this class sets
                    // is_edit_user_info to true; nothing here clears it.
                    SPUtils.getInstance().put("is_edit_user_info", true);
                }, throwable -> {
                    L.d("取消关注fail");
                    sendError(throwable);
                });
    }

    public void cancelFucusUser(MyFollowBean.UsersBean bean) {
        apiService.cancelFucusUser(bean.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    ToastUtils.showShort(R.string.txt_cancel_follow_success);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    // Runs only after the server unfollow succeeds, and uses the user's name, not
                    // the id, as the IM friend identifier.
                    deleteFriend(bean.getName());
                }, throwable -> {
                    L.d("取消关注fail");
                    sendError(throwable);
                });
    }

    /**
     * Same flow as the MyFollowBean overload, for callers holding just the id and name.
     */
    public void cancelFucusUser(int userId, String userName) {
        apiService.cancelFucusUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("取消关注成功");
                    ToastUtils.showShort(R.string.txt_cancel_follow_success);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    deleteFriend(userName);
                }, throwable -> {
                    L.d("取消关注fail");
                    sendError(throwable);
                });
    }

    /**
     * Follow failures are only logged: none of the three follow overloads calls sendError, unlike
     * unfollow.
     */
    public void fucusUser(DisCoverFeedBean.ItemsBean.UserBean userId) {
        apiService.fucusUser(userId.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("关注成功");
                    ToastUtils.showShort(R.string.txt_follow_success);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    // The bean's name becomes the IM identifier; an empty or null name makes
                    // addFriend return before any request.
                    addFriend(userId.getName());
                }, throwable -> {
                    L.d("关注fail");
                });
    }

    public void fucusUser(MyFollowBean.UsersBean bean) {
        apiService.fucusUser(bean.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("关注成功");
                    ToastUtils.showShort(R.string.txt_follow_success);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    addFriend(bean.getName());
                }, throwable -> {
                    L.d("关注fail");
                });
    }

    /**
     * Follow variant for callers holding just the id and name; the name goes to addFriend after
     * the server call succeeds.
     */
    public void fucusUser(int userId, String userName) {
        apiService.fucusUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("关注成功");
                    ToastUtils.showShort(R.string.txt_follow_success);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    addFriend(userName);
                }, throwable -> {
                    L.d("关注fail");
                });
    }

    /**
     * Favorite, delete and report calls toast on success and log on failure; a failed report is
     * also passed to sendError.
     */
    public void cancelCollection(int feedId) {
        apiService.cancelCollection(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("取消收藏成功");
                    ToastUtils.showShort(R.string.txt_cancel_collection_success);
                }, throwable -> {
                    L.d("取消收藏fail");
                });
    }

    public void collection(int feedId) {
        apiService.collection(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("收藏");
                    ToastUtils.showShort(R.string.txt_relay_collection_success);
                }, throwable -> {
                    L.d("收藏fail");
                });
    }

    public void deleteFeeds(int feedId) {
        apiService.deleteFeeds(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("删除");
                    ToastUtils.showShort(R.string.txt_delete_success);
                    // Feed deletion also raises is_edit_user_info, which favorite, unfavorite and
                    // report do not.
                    SPUtils.getInstance().put("is_edit_user_info", true);
                }, throwable -> {
                    L.d("删除fail");
                });
    }

    public void report(int feedId) {
        apiService.report(feedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    L.d("举报");
                    ToastUtils.showShort(R.string.txt_report_success);
                }, throwable -> {
                    L.d("举报fail");
                    sendError(throwable);
                });
    }

    /**
     * 添加好友
     *
     * @param id 用户id
     */
    public void addFriend(String id) {
        // TextUtils.isEmpty is true for null as well as "", so both skip the IM request.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        TIMFriendRequest request = new TIMFriendRequest(id);
        request.setAddWording("");

        request.setAddSource("android");
        // The result arrives asynchronously: onError covers a failed call, while onSuccess can
        // still report a refusal through its result code.
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                L.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                // The raw code and description are shown to the user in a long toast.
                ToastUtils.showLong("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                L.i(TAG, "addFriend success result = " + result.toString());
                // Code 0 is silent, each listed code maps to a string resource, and anything else
                // is shown raw; for example 30539 shows tim_add_friend_status_pending.
                switch (result.getResultCode()) {
                    case 0:
                        break;
                    case 30001:
                        // Code 30001 splits on its info text: Err_SNS_FriendAdd_Friend_Exist is
                        // only logged, and any other 30001 shows the self-friend-full toast, the
                        // same one as 30010.
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            L.d("对方已是您的好友");
                            break;
                        }
                        ToastUtils.showShort(R.string.tim_add_friend_status_self_friend_full);
                        break;
                    case 30539:
                        ToastUtils.showShort(R.string.tim_add_friend_status_pending);
                        break;
                    case 30515: //对方在我的黑名单中
                        ToastUtils.showShort(R.string.tim_add_friend_status_in_self_black_list);
                        break;
                    case 30516: //对方禁止加好友
                        ToastUtils.showShort(R.string.tim_add_friend_status_friend_side_forbid_add);
                        break;
                    case 30525:
                        ToastUtils.showShort(R.string.tim_add_friend_status_in_other_side_black_list);
                        break;
                    case 30010:
                        ToastUtils.showShort(R.string.tim_add_friend_status_self_friend_full);
                        break;

                    case 30014:
                        ToastUtils.showShort(R.string.tim_add_friend_status_their_friend_full);
                        break;
                    default:
                        // For example, code 12345 with info abc would toast "12345 abc".
                        ToastUtils.showLong(result.getResultCode() + " " + result.getResultInfo());
                        break;
                }
            }
        });
    }

    /**
     * Removes one IM friend by identifier, wrapping it in a one-element list because the SDK call
     * takes a list.
     */
    public void deleteFriend(String id) {
        List<String> idList = new ArrayList<>();
        idList.add(id);
        // 2：双向删除
        TIMFriendshipManager.getInstance().deleteFriends(idList, 2, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                // This path logs and toasts through TUIKit helpers, whereas addFriend uses L and
                // ToastUtils.
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                // The per-friend results in the list are not read; reaching onSuccess alone shows
                // the success toast.
                ToastUtils.showShort(R.string.txt_delete_friend_success);
            }
        });
    }

    public void userDetailFromName(String name) {
        // Looks up a user by display name and posts the returned bean for observers.
        apiService.userDetailFromName(name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    getSingleLiveData().setValue(bean);
                }, throwable -> {
                    // Observers still get a value on failure: a new UserDetailBean with errorcode
                    // 404, so they can detect the failed lookup by that code; sendError runs after
                    // the post.
                    UserDetailBean data = new UserDetailBean();
                    data.setErrorcode(404);
                    getSingleLiveData().setValue(data);
                    sendError(throwable);
                });
    }
}
