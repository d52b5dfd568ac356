/*
 * A full-screen menu for sharing a user profile: the constructor fills the MeBean's person-message
 * fields, serialises it once to meJson and starts loading contacts. Picking a contact in the
 * horizontal list, or a user-pick event arriving over RxBus, sends meJson as a custom one-to-one
 * message through the IM UI kit. Contacts come from recent conversations, falling back to the
 * friend list. Friend lists are posted through handler and appended to mDataList, and the adapter
 * is refreshed on the UI thread. Callers supply listeners, texts and visibility for the other
 * rows.
 */
package com.sp.provider.compoments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.sp.provider.bean.MeBean;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.databinding.PopupwindowShareMemuBinding;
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

import java.util.ArrayList;
import java.util.List;

public class ShareMenuPopupWindow extends BasePopWindow<PopupwindowShareMemuBinding, ShareMenuViewModel> {

    static final String TAG = ShareMenuPopupWindow.class.getSimpleName();
    /**
     * Assigned during the super constructor through initDataBinding; it has no initialiser, so
     * that value survives this class's field initialisation.
     */
    private CircleFriendAdapter mAdapter;

    /**
     * Shared with the adapter: conversation contacts are appended from the loader callback, and
     * friend contacts on the handler's thread.
     */
    List<ContactItemBean> mDataList = new ArrayList<>();
    private final MeBean mMeBean;
    /**
     * Fixed at construction; later changes to the MeBean never reach shared messages.
     */
    private final String meJson;

    public ShareMenuPopupWindow(Context context,MeBean me) {
        super(context);
        // BasePopWindow only inflates the binding, so the presenter is set here.
        onPresenter();
        this.mMeBean = me;
        // me must be non-null. Its message type and user_* fields are filled in place from the
        // profile's own values before serialising.
        me.setMsgType(Constant.KEY_MSG_TYPE_PERSON);
        me.setUser_avatar(me.getAvatar());
        me.setUser_id(me.getId()+"");
        // Concatenation turns a null signature or nickname into the text "null", not an empty
        // string.
        me.setUser_signature(me.getSignature()+"");
        me.setUser_nickname(me.getNickname()+"");
        me.setItem_type("user");
        meJson = GsonUtils.toJson(me);
        // Started here, not from initDataBinding: the super constructor runs that before this
        // class's fields (mDataList, handler) are initialised.
        loadFriendListDataAsync();
        // Paired with the unRegister in dismiss; until then the window keeps receiving user-pick
        // events.
        RxBus.get().register(this);
    }
    @Override
    public void dismiss() {
        // Also called from share2Friend's success callback, so a successful share closes the
        // window and ends its bus subscription.
        super.dismiss();
        RxBus.get().unRegister(this);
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
     * Inflates the menu layout with no parent, makes the window fill the screen in both directions
     * and wires the contact list.
     */
    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.popupwindow_share_memu, null, false);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initRecycleView();
    }

    @Override
    protected void onPresenter() {
        // The view model is scoped to the activity that shows the window.
        mViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ShareMenuViewModel.class);
        // ShareMenuPresenter receives the window, activity, view model and binding, so mViewModel
        // has to be assigned first.
        mDataBinding.setPresenter(new ShareMenuPresenter(this, mActivity, mViewModel, mDataBinding));
    }

    private void initRecycleView() {
        mDataBinding.rvCircleFriend.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new CircleFriendAdapter(mDataList, mActivity);
        mDataBinding.rvCircleFriend.setAdapter(mAdapter);

        // A tapped contact's id is used directly as the chat id, whereas bus events use the user's
        // name.
        mAdapter.setClickListener(bean -> share2Friend(bean.getId()));
    }

    /**
     * Sends meJson to id as a one-to-one custom message; the id doubles as the chat name and
     * replaces the current chat info on the shared C2CChatManagerKit instance.
     */
    private void share2Friend(String id) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(id);
        info.setChatName(id);
        C2CChatManagerKit chatManagerKit = C2CChatManagerKit.getInstance();
        chatManagerKit.setCurrentChatInfo(info);
        chatManagerKit.sendMessage(MessageInfoUtil.buildCustomMessage(meJson), true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort(R.string.txt_share_success);
                dismiss();
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure only a toast appears and the window stays open for another attempt.
                ToastUtils.showShort(R.string.txt_share_fail);
            }
        });
    }

    /**
     * These setters attach caller-supplied listeners to single menu rows; the window adds no
     * behaviour to them.
     */
    public void setOnItemMoreListener(View.OnClickListener listener) {
        mDataBinding.rlShareMore.setOnClickListener(listener);
    }

    public void setOnItemCircleFriendListener(View.OnClickListener listener) {
    }

    public void setOnItemNoteListener(View.OnClickListener listener) {
        mDataBinding.rlShareNote.setOnClickListener(listener);
    }

    /**
     * true hides the note row with GONE so it takes no space; false shows it.
     */
    public void setOnItemNoteIsGone(boolean isGone) {
        if (isGone) {
            mDataBinding.rlShareNote.setVisibility(View.GONE);
        } else {
            mDataBinding.rlShareNote.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemBlacklistListener(View.OnClickListener listener) {
        mDataBinding.rlShareBlacklist.setOnClickListener(listener);
    }

    public void setBlackListText(String text) {
        mDataBinding.tvBlacklistTxt.setText(text);
    }

    public void setOnItemShieldListener(View.OnClickListener listener) {
        mDataBinding.rlShareShield.setOnClickListener(listener);
    }

    public void setShieldText(String text) {
        mDataBinding.tvShieldTxt.setText(text);
    }

    public void setOnItemReportListener(View.OnClickListener listener) {
        mDataBinding.rlShareReport.setOnClickListener(listener);
    }

    public void setOnItemUrlListener(View.OnClickListener listener) {
        mDataBinding.rlShareUrl.setOnClickListener(listener);
    }

    /**
     * The share row and its divider line are always hidden or shown together.
     */
    public void setRlShareIsGone(boolean isGone) {
        if (isGone) {
            mDataBinding.rlShare.setVisibility(View.GONE);
            mDataBinding.vRlShareLine.setVisibility(View.GONE);
        } else {
            mDataBinding.rlShare.setVisibility(View.VISIBLE);
            mDataBinding.vRlShareLine.setVisibility(View.VISIBLE);
        }
    }


    private void loadFriendListDataAsync() {
        TUIKitLog.i(TAG, "loadFriendListDataAsync");
        ThreadHelper.INST.execute(() -> {
                List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
                if (list == null) {
                    list = new ArrayList<>();
                }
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
                                // provider's order.
                                friend.covertTIMFriend(info);
                                mDataList.add(friend);
                            }
                            setDataSource(mDataList);
                        } else {
                            // With no conversations, the cached friend list is used; null becomes
                            // an empty list so fillFriendListData can call size().
                            List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            TUIKitLog.i(TAG, "queryFriendList:" + list.size());
                            fillFriendListData(list);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        TUIKitLog.e(TAG, "loadConversation err code = " + errCode + ", msg = " + errMsg);
                        List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        fillFriendListData(list);
                    }
                });

        });

    }

    /**
     * Lists never go straight to assembleFriendListData: they are posted to handler, so assembly
     * runs on the handler's looper thread. An empty list triggers getFriendList first, and its
     * failure is only logged.
     */
    final void fillFriendListData(List<TIMFriend> friends) {
        if (friends.size() == 0) {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, final String desc) {
                    TUIKitLog.e(TAG, "getFriendList err code = " + code);
                }

                @Override
                public void onSuccess(List<TIMFriend> result) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    // Message.obtain takes a pooled message; obj carries the list to
                    // handleMessage.
                    Message message = Message.obtain();
                    message.obj = result;
                    handler.sendMessage(message);

                    TUIKitLog.i(TAG, "getFriendList success result = " + result.size());
                }
            });
        } else {
            Message message = Message.obtain();
            message.obj = friends;
            handler.sendMessage(message);
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the window. Field
     * initialisers run before the constructor body, so this exists before loading starts.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unchecked cast; each message sent in this class carries a List<TIMFriend>.
            List<TIMFriend> result = (List<TIMFriend>) msg.obj;
            assembleFriendListData(result);
        }
    };

    /**
     * Appends rather than replaces, so each call adds its friends after any contacts already
     * listed.
     */
    private void assembleFriendListData(List<TIMFriend> list) {
        for (TIMFriend friend : list) {
            ContactItemBean bean = new ContactItemBean();
            bean.covertTIMFriend(friend);
            mDataList.add(bean);
        }
        setDataSource(mDataList);
    }

    /**
     * The parameter shadows the field; the adapter is refreshed on the UI thread whichever thread
     * calls this.
     */
    final void setDataSource(List<ContactItemBean> mDataList) {
        BackgroundTasks.getInstance().runOnUiThread(() -> mAdapter.setNewData(mDataList));
    }
}
