package com.sp.helper.mine.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * A reply that carries only the server's message text.
 */
public class MsgBean extends BaseData {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
