// Stand-in for TUIKit's ConversationManagerKit. It keeps, in memory, every user's one-to-one
// conversations with their messages (there is no IM server), and loads the logged-in user's list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private static class Conversation {
        String chatName;
        final List<MessageInfo> messages = new ArrayList<>();
        int unRead;
    }

    /** Owner's IM id -> partner's IM id -> conversation. */
    private final Map<String, LinkedHashMap<String, Conversation>> store = new HashMap<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    private ConversationManagerKit() {
    }

    /** Forgets every user's conversations (a new app process starts empty). */
    public synchronized void clear() {
        store.clear();
    }

    /** Hands a ConversationProvider with the logged-in user's conversations that hold messages. */
    public void loadConversation(IUIKitCallBack callBack) {
        TIMManager.getInstance().post(() -> {
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(MODULE, code, TIMManager.describe(code));
                return;
            }
            String self = TIMManager.getInstance().getLoginUser();
            List<ConversationInfo> list = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<String, Conversation> e : conversationsOf(self).entrySet()) {
                    Conversation c = e.getValue();
                    if (c.messages.isEmpty()) {
                        continue;
                    }
                    TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(e.getKey());
                    String title = !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName()
                            : !TextUtils.isEmpty(c.chatName) ? c.chatName : e.getKey();
                    list.add(new ConversationInfo(e.getKey(), title, profile.getFaceUrl(),
                            c.messages.get(c.messages.size() - 1), c.unRead));
                }
            }
            Collections.sort(list, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
            callBack.onSuccess(new ConversationProvider(list));
        });
    }

    /** The live message list of the owner's chat with the partner (created when new). */
    public synchronized List<MessageInfo> getMessages(String owner, String partner, String chatName) {
        return conversation(owner, partner, chatName).messages;
    }

    /** Stores a message in the owner's chat with the partner; an incoming one counts as unread. */
    public synchronized void addMessage(String owner, String partner, String chatName, MessageInfo message) {
        Conversation c = conversation(owner, partner, chatName);
        c.messages.add(message);
        if (!message.isSelf()) {
            c.unRead++;
        }
    }

    /** Marks the logged-in user's chat with the partner as read. */
    public synchronized void markRead(String partner) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self != null && partner != null) {
            conversation(self, partner, null).unRead = 0;
        }
    }

    private Conversation conversation(String owner, String partner, String chatName) {
        LinkedHashMap<String, Conversation> own = conversationsOf(owner);
        Conversation c = own.get(partner);
        if (c == null) {
            c = new Conversation();
            own.put(partner, c);
        }
        if (!TextUtils.isEmpty(chatName)) {
            c.chatName = chatName;
        }
        return c;
    }

    private LinkedHashMap<String, Conversation> conversationsOf(String owner) {
        LinkedHashMap<String, Conversation> own = store.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            store.put(owner, own);
        }
        return own;
    }
}
