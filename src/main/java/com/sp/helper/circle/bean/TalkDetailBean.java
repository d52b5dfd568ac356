/*
 * A plain holder for a name and a user count with getter and setter pairs; name starts null and
 * user_count starts at 0.
 */
package com.sp.helper.circle.bean;

public class TalkDetailBean {
    private String name;
    private int user_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

}
