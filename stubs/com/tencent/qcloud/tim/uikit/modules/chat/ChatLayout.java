// Stand-in for TUIKit's ChatLayout: the one-to-one chat screen's body, a title bar, the message list
// and the input bar, bound to a chat through C2CChatManagerKit.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_chat_layout, this, true);
        titleBar = findViewById(R.id.tuikit_chat_title_bar);
        messageLayout = findViewById(R.id.tuikit_chat_message_layout);
        inputLayout = findViewById(R.id.tuikit_chat_input_layout);
    }

    /** Wires the default actions: the input sends to the chat, the long-press menu deletes. */
    public void initDefault() {
        messageLayout.setOnPopActionClickListener((position, messageInfo) ->
                getChatManager().deleteMessage(position, messageInfo));
        inputLayout.setMessageHandler(messageInfo -> getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errCode + " " + errMsg);
            }
        }));
    }

    /** Opens the chat: its title, its messages (marked read). */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        getChatManager().setCurrentChatInfo(chatInfo);
        messageLayout.setProvider(getChatManager().getCurrentProvider());
        ConversationManagerKit.getInstance().markRead(chatInfo.getId());
    }

    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
