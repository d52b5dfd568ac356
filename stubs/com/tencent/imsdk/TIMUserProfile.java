// Stand-in for the Tencent IM SDK's TIMUserProfile: the nickname and avatar a user set with
// TIMFriendshipManager.modifySelfProfile in this process (empty when never set).
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
