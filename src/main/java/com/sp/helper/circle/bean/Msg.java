/*
 * Carries either a text message or an int value, picked by the constructor used. The other field
 * stays null or 0, so readers must know which form was built.
 */
package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

/*
* 给adapter传递的消息数据类
* */
public class Msg extends BaseData {

    String msg;

    public String getMsg() {
        return msg;
    }

    int anmsg;

    public Msg(String msg) {
        this.msg = msg;
    }

    public Msg(int anmsg) {
        this.anmsg = anmsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAnmsg() {
        return anmsg;
    }
}
