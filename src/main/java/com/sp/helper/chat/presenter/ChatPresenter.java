/*
 * Drives the chat screen built on the IM UI kit. It reads the conversation from the launching
 * intent, styles the message list, input bar and title bar, and draws custom JSON messages through
 * the two custom controllers. All of this setup runs from onResume through initData, while
 * onCreate only colours the status bar. The user id taken at construction and the ChatInfo read
 * from the intent are the state shared with the profile screen that the title bar opens.
 */
package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.FriendProfileActivity;
import com.sp.helper.chat.controller.CustomHelloTIMUIController;
import com.sp.helper.chat.controller.CustomPerSonTIMUIController;
import com.sp.helper.chat.databinding.ActivityChatBinding;
import com.sp.helper.chat.vm.vmac.ChatViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.MeBean;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * 功能描述: 聊天控制器
 */
public class ChatPresenter extends BasePresenter<ChatViewModel, ActivityChatBinding> {
    private static final String TAG = ChatPresenter.class.getSimpleName();
    /**
     * The "userid" intent extra, or 0 when the extra is absent; it is passed on unchanged to the
     * profile screen.
     */
    private final int cUid;
    private ChatInfo mChatInfo;

    /**
     * Whether the conversation had any messages the last time the profile button was tapped; the
     * same value is written to the "is_send_information" preference.
     */
    private boolean isChatList = false;

    public ChatPresenter(AppCompatActivity mActivity, ChatViewModel mViewModel, ActivityChatBinding dataBinding) {
        super(mActivity, mViewModel, dataBinding);
        //传递进来的用户uid
        cUid = mActivity.getIntent().getIntExtra("userid",0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }


    public void onCreate() {
        BarUtils.setStatusBarColor(mActivity, Color.WHITE);

    }

    /**
     *  初始化聊天界面
     */
    private void initData() {
        // The order matters: chat() must bind mChatInfo first, because initTitleBar reads it to
        // decide whether to add the profile button.
        chat(mActivity.getIntent());
        initView();
        initMessage();
        initInput();
        initTitleBar();
    }

    /**
     * 初始化聊天界面
     */
    private void initView() {
        //给聊天添加默认页面
        mDataBinding.chatLayout.initDefault();
        //给消息Item设置自定义View的接口
        mDataBinding.chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        //设置点击监听
        mDataBinding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {}
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mDataBinding.chatLayout.getMessageLayout().showItemPopMenu(position-1, messageInfo, view);
            }
        });
    }

    /**
     * 清空聊天记录
     */
    public void clearRecord() {
        // Does nothing when no provider is bound yet. Each message goes through the popup delete
        // action, the same path as deleting it by hand; deleting from the end keeps the indexes
        // of the messages still to delete.
        ChatProvider provider = mDataBinding.chatLayout.getChatManager().getCurrentProvider();
        if (null != provider) {
            List<MessageInfo> messageInfoList = provider.getDataSource();
            if (messageInfoList.size() > 0) {
                for (int i = messageInfoList.size() - 1; i >= 0; i--) {
                    MessageInfo messageInfo = messageInfoList.get(i);
                    mDataBinding.chatLayout.getMessageLayout().getOnPopActionClickListener().onDeleteMessageClick(i, messageInfo);
                }
            }
        }

    }

    /**
     * 初始化顶部TitleBar
     */
    private void initTitleBar() {
        TitleBarLayout titleBar = mDataBinding.chatLayout.getTitleBar();
        titleBar.setRightIcon(R.drawable.ic_account);
        titleBar.setLeftIcon(R.drawable.ic_navigate_grey);
        titleBar.setBackgroundColor(mActivity.getResources().getColor(R.color.color_white_bg));
        // The right icon is always set, but it only gets a listener for one-to-one (C2C)
        // conversations; for group chats, or when no ChatInfo was passed, tapping it does nothing.
        if (mChatInfo != null && mChatInfo.getType() == TIMConversationType.C2C) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    intent.putExtra("userid", cUid);
                    mActivity.startActivity(intent);
                    // After the profile activity is started, the preference records whether this
                    // conversation has any messages, e.g. 3 loaded messages store true and an
                    // empty chat stores false.
                    if (mDataBinding.chatLayout.getChatManager().getCurrentProvider().getDataSource().size() > 0) {
                        isChatList = true;
                        SPUtils.getInstance().put("is_send_information", isChatList);
                    } else {
                        isChatList = false;
                        SPUtils.getInstance().put("is_send_information", isChatList);
                    }
                }
            });
        }
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     *  初始化底部输入框
     */
    private void initInput() {
        InputLayout input = mDataBinding.chatLayout.getInputLayout();
        // File sending and video recording are turned off; the other input actions keep the kit's
        // defaults.
        input.disableSendFileAction(true);
        input.disableVideoRecordAction(true);
        input.setBackgroundColor(mActivity.getResources().getColor(R.color.color_white_bg));
    }

    /**
     *   初始化消息界面
     */
    private void initMessage() {
        MessageLayout messageLayout = mDataBinding.chatLayout.getMessageLayout();
        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{48, 48});
        messageLayout.setRightBubble(mActivity.getResources().getDrawable(R.drawable.ic_chat_self_bg2));
        messageLayout.setLeftBubble(mActivity.getResources().getDrawable(R.drawable.ic_chat_self_bg));
        messageLayout.setTipsMessageBubble(mActivity.getResources().getDrawable(R.drawable.selector_search_bg));
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(mActivity.getResources().getColor(R.color.color_white_bg));
        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(mActivity.getResources().getColor(R.color.color_spbox_black));
        messageLayout.setLeftChatContentFontColor(mActivity.getResources().getColor(R.color.color_spbox_black));
    }

    /**
     *
     *  判断传进来的对象不能为空，获取聊天参数
     * @param intent
     */
    private void chat(Intent intent){
        // With no extras, mChatInfo keeps whatever an earlier resume set and the layout is not
        // rebound; with extras but no "chatInfo" entry, mChatInfo becomes null.
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null){
                return;
            }
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null){
                return;
            }
            mDataBinding.chatLayout.setChatInfo(mChatInfo);
        }
    }

    /**
     * 解析自定义消息的Json，按消息类型绘制对应的自定义View；
     * 无法解析或不支持的类型只打印日志
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Only custom elements are drawn here; any other element type returns without touching
            // the parent view.
            if(!(messageInfo.getElement() instanceof TIMCustomElem)){
                return;
            }
            TIMCustomElem customInfo = (TIMCustomElem)messageInfo.getElement();
            DisCoverFeedBean.ItemsBean customMessage = null;
            // The payload bytes become a String using the platform default charset before they are
            // parsed as JSON.
            String data = new String(customInfo.getData());
            try {
                // A parse failure is only logged; customMessage then stays null and the next check
                // logs it as missing data.
                customMessage = new Gson().fromJson(data, DisCoverFeedBean.ItemsBean.class);
            } catch (Exception e) {
                L.e(TAG, "invalid json: " + data + " " + e.getMessage());
            }
            if (customMessage == null) {
                L.e(TAG, "No Custom Data: " + data);
            } else if (customMessage.getMsgType() == Constant.KEY_MSG_TYPE_FEED || !TextUtils.isEmpty(customMessage.getItem_nickname())) {
                CustomHelloTIMUIController.onDraw(parent, customMessage);
            } else if (customMessage.getMsgType() == Constant.KEY_MSG_TYPE_PERSON || !TextUtils.isEmpty(customMessage.getUser_id()) || !TextUtils.isEmpty(customMessage.getItem_nickname())) {
                // The person branch parses the same JSON a second time, as MeBean, because that is
                // the type CustomPerSonTIMUIController receives.
                CustomPerSonTIMUIController.onDraw(parent, new Gson().fromJson(data,MeBean.class));
            } else {
                L.e(TAG, "unsupported Type: " + customMessage.getType());
            }
        }
    }

    /**
     * Each resume rereads the intent and reruns all setup, including initDefault and the listeners
     * on the chat layout.
     */
    public void onResume() {
        initData();
    }
}
