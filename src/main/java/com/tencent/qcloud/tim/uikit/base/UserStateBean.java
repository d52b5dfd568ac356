/*
 * Holds a user id with four boolean flags (is_ban, is_block, can_ban, can_block), each read and
 * written through a plain getter and setter pair. Nothing is validated, so every field keeps its
 * Java default of 0 or false until a setter or the BaseData machinery fills it.
 */
package com.tencent.qcloud.tim.uikit.base;

import com.sp.helper.base.mvvm.BaseData;

public class UserStateBean extends BaseData {

    private int id;
    private boolean is_ban;
    private boolean is_block;
    private boolean can_ban;
    private boolean can_block;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public boolean isIs_block() {
        return is_block;
    }

    public void setIs_block(boolean is_block) {
        this.is_block = is_block;
    }

    public boolean isCan_ban() {
        return can_ban;
    }

    public void setCan_ban(boolean can_ban) {
        this.can_ban = can_ban;
    }

    public boolean isCan_block() {
        return can_block;
    }

    public void setCan_block(boolean can_block) {
        this.can_block = can_block;
    }
}
