// Stand-in for TUIKit's ContactItemBean: a contact row (IM id, nickname, avatar) made from a friend
// or a conversation.
package com.tencent.qcloud.tim.uikit.modules.contact;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ContactItemBean {
    private String id;
    private String nickname = "";
    private String avatarurl;

    public ContactItemBean covertTIMFriend(TIMFriend friend) {
        TIMUserProfile profile = friend.getTimUserProfile();
        id = friend.getIdentifier();
        nickname = profile.getNickName();
        avatarurl = profile.getFaceUrl();
        return this;
    }

    public ContactItemBean covertTIMFriend(ConversationInfo info) {
        id = info.getId();
        nickname = info.getTitle();
        avatarurl = info.getIconUrl();
        return this;
    }

    public String getId() {
        return id;
    }

    /** Never null: "" when the user set no nickname. */
    public String getNickname() {
        return nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }
}
