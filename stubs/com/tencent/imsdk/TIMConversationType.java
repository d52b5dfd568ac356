// Stand-in for the Tencent IM SDK's TIMConversationType: the kind of a conversation (only
// one-to-one chats are used).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
