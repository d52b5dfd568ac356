// Stand-in for TUIKit's C2CChatManagerKit: the current one-to-one chat and its sending. A sent
// message is stored in the sender's chat and, as an incoming message, in the partner's chat (both in
// memory; there is no IM server). Callbacks come on the main thread.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

public class C2CChatManagerKit {
    private static final String MODULE = "C2CChatManagerKit";
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    private ChatInfo currentChatInfo;
    private ChatProvider currentProvider;

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    private C2CChatManagerKit() {
    }

    /** Makes this the chat that sendMessage sends to and getCurrentProvider shows. */
    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
        String self = TIMManager.getInstance().getLoginUser();
        currentProvider = new ChatProvider(self == null || info == null || info.getId() == null
                ? new ArrayList<>()
                : ConversationManagerKit.getInstance().getMessages(self, info.getId(), info.getChatName()));
    }

    public ChatProvider getCurrentProvider() {
        return currentProvider;
    }

    /**
     * Sends the message to the current chat. retry marks a resend of a failed message; the stand-in
     * never leaves a message failed, so it changes nothing.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        ChatInfo chat = currentChatInfo;
        ChatProvider provider = currentProvider;
        TIMManager.getInstance().post(() -> {
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code == 0 && (chat == null || chat.getId() == null || chat.getId().isEmpty())) {
                code = TIMManager.ERR_INVALID_PARAMETERS;
            }
            if (code != 0) {
                callBack.onError(MODULE, code, TIMManager.describe(code));
                return;
            }
            String self = TIMManager.getInstance().getLoginUser();
            message.setFromUser(self);
            message.setSelf(true);
            message.setMsgTime(System.currentTimeMillis());
            ConversationManagerKit kit = ConversationManagerKit.getInstance();
            kit.addMessage(self, chat.getId(), chat.getChatName(), message);
            if (!chat.getId().equals(self)) {
                MessageInfo received = new MessageInfo();
                received.setMsgType(message.getMsgType());
                received.setExtra(message.getExtra());
                received.setElement(message.getElement());
                received.setFromUser(self);
                received.setSelf(false);
                received.setMsgTime(message.getMsgTime());
                kit.addMessage(chat.getId(), self, null, received);
            }
            if (provider != null) {
                provider.notifyDataChanged();
            }
            callBack.onSuccess(message);
        });
    }

    /** Deletes a message of the current chat (position in its list, as the message list shows it). */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        if (currentProvider != null) {
            currentProvider.deleteMessage(position, messageInfo);
        }
    }
}
