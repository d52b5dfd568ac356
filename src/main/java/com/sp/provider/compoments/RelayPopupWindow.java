/*
 * A full-screen popup for relaying a feed item: setFeedItenBean fills the item's message fields
 * and serialises it to feedJson, and tapping a contact in the horizontal list, or a user-pick
 * event arriving over RxBus, sends that JSON as a custom one-to-one message through the IM UI kit.
 * Contacts load asynchronously, from recent conversations first and the friend list otherwise.
 * They are appended to mData and handed to the adapter on the UI thread. The window registers with
 * RxBus when built and unregisters in dismiss. The remaining menu rows only receive click
 * listeners, text and visibility from callers.
 */
package com.sp.provider.compoments;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.view.BasePopWindow;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.R;
import com.sp.provider.adapter.CircleFriendAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.databinding.PopupwindowRelayMenuBinding;
import com.sp.provider.presenter.RelayPresenter;
import com.sp.provider.vm.RelayViewModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RelayPopupWindow extends BasePopWindow<PopupwindowRelayMenuBinding, RelayViewModel> {

    private static final String TAG = RelayPopupWindow.class.getSimpleName();
    /**
     * Assigned during the super constructor through initDataBinding and initRecyclerView; it has
     * no initialiser, so that assignment is not overwritten when this class's fields are
     * initialised.
     */
    private CircleFriendAdapter mAdapter;

    /**
     * Contacts are appended here by the background load, and setDataSource passes this same list
     * to the adapter.
     */
    private ArrayList<ContactItemBean> mData = new ArrayList<>();
    /**
     * Last item given to setFeedItenBean; when that was null, feedJson keeps whatever it held
     * before.
     */
    private DisCoverFeedBean.ItemsBean feedItenBean;
    /**
     * Body of every shared message; setFeedItenBean must have run with a non-null item before any
     * share, or the JSON sent is whatever this field holds.
     */
    private String feedJson;

    public String getFeedJson() {
        return feedJson;
    }

    public RelayPopupWindow(Context context) {
        super(context);
        // BasePopWindow only inflates the binding, so the presenter is set here.
        onPresenter();
        // Started here, not from initDataBinding: the super constructor runs that before this
        // class's fields (mData) are initialised.
        loadFriendListDataAsync();
        // Paired with the unRegister in dismiss; until the window is dismissed it keeps receiving
        // user-pick events.
        RxBus.get().register(this);
    }
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        // A user picked from a list or from the search; the data must be a MyFollowBean.UsersBean
        // (the search's bean extends it), or the cast throws. Its name is used as the chat id.
        if (event.getMsg().equals("msg_at_user") || event.getMsg().equals("msg_at_search_user")) {
            String usersBean = ((MyFollowBean.UsersBean) event.getData()).getName();
            // Null or empty names are skipped, so no message goes to an empty chat id.
            if (!TextUtils.isEmpty(usersBean)) {
                share2Friend(usersBean);
            }
        }
    }
    /**
     * Also reached from share2Friend's success callback, so a successful share both closes the
     * window and ends its bus subscription.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RxBus.get().unRegister(this);
    }

    /**
     * Changes the passed bean in place: message type and the item_* display fields are filled from
     * the item's own data, and then the whole item is serialised.
     */
    public void setFeedItenBean(DisCoverFeedBean.ItemsBean feedItenBean) {
        this.feedItenBean = feedItenBean;
        if (feedItenBean == null) {
            return;
        }
        feedItenBean.setMsgType(Constant.KEY_MSG_TYPE_FEED);
        // getUser() has to be non-null, since both avatar and nickname are read from it without a
        // check.
        feedItenBean.setItem_avatar(feedItenBean.getUser().getAvatar());
        String shortContent = feedItenBean.getShort_content();
        // Short content takes priority; a null or empty short_content falls back to the full
        // content.
        String content = TextUtils.isEmpty(shortContent) ? feedItenBean.getContent() : shortContent;
        feedItenBean.setItem_content(content);
        // The id becomes text by concatenation, e.g. an id of 42 is stored as "42".
        feedItenBean.setItem_id(feedItenBean.getId() + "");
        feedItenBean.setItem_type("item");
        feedItenBean.setItem_nickname(feedItenBean.getUser().getNickname());

        // Without its own resources list the item uses the original's resources; with no original
        // either, item_resources keeps its previous value.
        if (feedItenBean.getResources() == null) {
            DisCoverFeedBean.ItemsBean.OriginalBean original = feedItenBean.getOriginal();
            if (original != null) {
                feedItenBean.setItem_resources(original.getResources());
            }
        } else {
            feedItenBean.setItem_resources(feedItenBean.getResources());
        }
        // Runs last, so the JSON includes every field set above.
        feedJson = GsonUtils.toJson(feedItenBean);
    }

    /**
     * Inflates the menu layout with no parent, makes the window fill the screen in both directions
     * and wires the contact list.
     */
    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.popupwindow_relay_menu, null, false);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initRecyclerView();
    }

    @Override
    protected void onPresenter() {
        // The view model is scoped to the activity that shows the window.
        mViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(RelayViewModel.class);
        // RelayPresenter receives the window, activity, view model and binding, so mViewModel has
        // to be assigned before this line.
        mDataBinding.setPresenter(new RelayPresenter(this, mActivity, mViewModel, mDataBinding));
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        mAdapter = new CircleFriendAdapter(mData, mActivity);
        mDataBinding.rvCircleFriend.setAdapter(mAdapter);
        mDataBinding.rvCircleFriend.setLayoutManager(layoutManager);
        // A tapped contact's id is used directly as the chat id, whereas bus events use the user's
        // name.
        mAdapter.setClickListener(bean -> share2Friend(bean.getId()));
    }

    /**
     * Sends feedJson to id as a one-to-one custom message; the id doubles as the chat name, and it
     * replaces the current chat info on the shared C2CChatManagerKit instance.
     */
    private void share2Friend(String id) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(id);
        info.setChatName(id);
        C2CChatManagerKit chatManagerKit = C2CChatManagerKit.getInstance();
        chatManagerKit.setCurrentChatInfo(info);
        chatManagerKit.sendMessage(MessageInfoUtil.buildCustomMessage(feedJson), true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort(R.string.txt_share_success);
                dismiss();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure only a toast appears and the window stays open, so another contact
                // can be tried.
                ToastUtil.toastLongMessage("分享失败");
            }
        });
    }

    /**
     * Runs on a ThreadHelper worker. Recent conversations are preferred; when there are none, or
     * loading fails, the cached friend list is queried, and fillFriendListData falls back to
     * getFriendList if that is empty.
     */
    private void loadFriendListDataAsync() {
        TUIKitLog.i(TAG, "loadFriendListDataAsync");

        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // data is cast to ConversationProvider; any other type throws
                        // ClassCastException.
                        List<ConversationInfo> infos = ((ConversationProvider) data).getDataSource();
                        if (infos != null && infos.size() > 0) {
                            for (ConversationInfo info : infos) {
                                ContactItemBean friend = new ContactItemBean();
                                // Each conversation becomes a ContactItemBean, appended in the
                                // order the provider returns them.
                                friend.covertTIMFriend(info);
                                mData.add(friend);
                            }
                            setDataSource(mData);
                        } else {
                            List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
                            // A null list is replaced by an empty one so fillFriendListData can
                            // call size() on it.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            TUIKitLog.i(TAG, "queryFriendList:" + list.size());
                            fillFriendListData(list);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        TUIKitLog.e(TAG, "loadConversation error code = " + errCode + ", desc = " + errMsg);
                        List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        fillFriendListData(list);
                    }
                });

            }
        });

    }

    /**
     * An empty list starts the asynchronous getFriendList; if that fails the error is only logged
     * and the contact list stays empty.
     */
    private void fillFriendListData(List<TIMFriend> friends) {
        if (friends.size() == 0) {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, final String desc) {
                    TUIKitLog.e(TAG, "getFriendList err code = " + code);
                }

                @Override
                public void onSuccess(List<TIMFriend> result) {
                    // A null result is treated as no friends, so the loop below still runs safely
                    // over an empty list.
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    TUIKitLog.i(TAG, "getFriendList success result = " + result.size());
                    assembleFriendListData(result);
                }
            });
        } else {
            assembleFriendListData(friends);
        }
    }

    /**
     * Appends rather than replaces, so each call adds its friends after any contacts already
     * listed.
     */
    private void assembleFriendListData(List<TIMFriend> list) {
        for (TIMFriend friend : list) {
            ContactItemBean bean = new ContactItemBean();
            bean.covertTIMFriend(friend);
            if (mData != null) {
                mData.add(bean);
            }
        }
        if (mData != null) {
            setDataSource(mData);
        }
    }

    /**
     * The parameter shadows the field. The adapter update is posted to the UI thread because
     * callers may run on the loader's worker thread or in SDK callbacks.
     */
    private void setDataSource(ArrayList<ContactItemBean> mData) {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            if (mData != null) {
                mAdapter.setNewData(mData);
            }
        });
    }


    /**
     * This and the following setters attach caller-supplied listeners to single menu rows; the
     * window adds no behaviour to them.
     */
    public void setOnItemMoreListener(View.OnClickListener listener) {
        mDataBinding.rlRelayMore.setOnClickListener(listener);
    }

    public void setOnItemTrendsListener(View.OnClickListener listener) {
        mDataBinding.rlRelayTrends.setOnClickListener(listener);
    }

    public void setOnItemCollectionListener(View.OnClickListener listener) {
        mDataBinding.rlRelayCollection.setOnClickListener(listener);
    }

    public void setCollectionText(String text) {
        mDataBinding.tvCollectionTxt.setText(text);
    }

    public void setOnItemUrlListener(View.OnClickListener listener) {
        mDataBinding.rlRelayUrl.setOnClickListener(listener);
    }

    public void setOnItemReportListener(View.OnClickListener listener) {
        mDataBinding.rlRelayReport.setOnClickListener(listener);
    }

    /**
     * true hides the report row with GONE, so it takes no space; false shows it again.
     */
    public void setOnItemReportIsGone(boolean isGone) {
        if (isGone) {
            mDataBinding.rlRelayReport.setVisibility(View.GONE);
        } else {
            mDataBinding.rlRelayReport.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemDeleteListener(View.OnClickListener listener) {
        mDataBinding.rlRelayDelete.setOnClickListener(listener);
    }

    /**
     * Same rule for the delete row: true hides it with GONE, false makes it visible.
     */
    public void setOnItemDeleteIsGone(boolean isGone) {
        if (isGone) {
            mDataBinding.rlRelayDelete.setVisibility(View.GONE);
        } else {
            mDataBinding.rlRelayDelete.setVisibility(View.VISIBLE);
        }
    }
}
