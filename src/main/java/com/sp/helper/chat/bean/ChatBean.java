package com.sp.helper.chat.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * The chat partner's page info.
 */
public class ChatBean extends BaseData {
}
