// Stand-in for the Tencent IM SDK's TIMFriend: one entry of the logged-in user's friend list.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

public class TIMFriend {
    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The friend's own profile as last set in this process. */
    public TIMUserProfile getTimUserProfile() {
        return TIMFriendshipManager.getInstance().queryUserProfile(identifier);
    }
}
