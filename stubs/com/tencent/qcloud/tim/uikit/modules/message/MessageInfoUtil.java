// Stand-in for TUIKit's MessageInfoUtil: builds the messages the app and the chat input send.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;

public class MessageInfoUtil {
    /** Summary shown for a custom message where it isn't drawn (conversation list, fallback bubble). */
    public static final String CUSTOM_SUMMARY = "[自定义消息]";

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }

    /** A custom message carrying the data (here JSON) as bytes, read back with TIMCustomElem.getData(). */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setElement(elem);
        info.setExtra(CUSTOM_SUMMARY);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis());
        return info;
    }
}
