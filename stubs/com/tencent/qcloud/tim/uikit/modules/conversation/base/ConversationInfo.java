// Stand-in for TUIKit's ConversationInfo: one row of the logged-in user's conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final String iconUrl;
    private final MessageInfo lastMessage;
    private final int unRead;

    public ConversationInfo(String id, String title, String iconUrl, MessageInfo lastMessage, int unRead) {
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.lastMessage = lastMessage;
        this.unRead = unRead;
    }

    /** The partner's IM id. */
    public String getId() {
        return id;
    }

    /** The partner's nickname, else the chat's name, else the id. */
    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMsgTime();
    }

    public int getUnRead() {
        return unRead;
    }
}
