// Stand-in for TUIKit's ChatProvider: the messages of one chat, as kept in memory, and the view that
// shows them.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource;
    private Runnable onDataChanged;

    public ChatProvider(List<MessageInfo> dataSource) {
        this.dataSource = dataSource;
    }

    /** The chat's stored messages, oldest first; changes show in the chat. */
    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    /** Removes the message at the position, or the message itself if it has moved. */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        if (position >= 0 && position < dataSource.size() && dataSource.get(position) == messageInfo) {
            dataSource.remove(position);
        } else if (!dataSource.remove(messageInfo)) {
            return;
        }
        notifyDataChanged();
    }
}
