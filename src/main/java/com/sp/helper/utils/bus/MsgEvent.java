package com.sp.helper.utils.bus;

/**
 * An event on the {@link RxBus}: a number type and/or a text message, with optional data.
 * A String sent as data is also the message, so receivers may read it with either getter.
 */
public class MsgEvent<T> {
    private int type;
    private String msg = "";
    private T data;

    public MsgEvent(int type) {
        this.type = type;
    }

    public MsgEvent(int type, T data) {
        this.type = type;
        this.data = data;
        if (data instanceof String) {
            this.msg = (String) data;
        }
    }

    public MsgEvent(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public MsgEvent(String msg, T data) {
        this(msg);
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
