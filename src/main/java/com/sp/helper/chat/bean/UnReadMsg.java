package com.sp.helper.chat.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * Unread counts of the message centre: likes, comments and @mentions, and their total.
 */
public class UnReadMsg extends BaseData {

    private int likes;
    private int comments;
    private int ats;
    private int total;

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public int getAts() {
        return ats;
    }

    public int getTotal() {
        return total;
    }
}
