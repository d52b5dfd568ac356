package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * The answer to a new post, comment or forward: the id of what was made.
 */
public class MsgSendTrend extends BaseData {
    private int id;

    public MsgSendTrend(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
