/*
 * Holds a hot topic's name and an is-new flag. Both setters return this so they can be chained, as
 * in new HotTalkBean().setName("x").setNew(true).
 */
package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * 热门话题 数据类
 */
public class HotTalkBean extends BaseData {

    private String name;
    private boolean isNew;

    public HotTalkBean(String name) {
        this.name = name;
    }

    /**
     * Leaves name null and isNew false until the setters run.
     */
    public HotTalkBean() {
    }

    public boolean isNew() {
        return isNew;
    }

    public HotTalkBean setNew(boolean aNew) {
        isNew = aNew;
        return this;
    }

    public String getName() {
        return name;
    }

    public HotTalkBean setName(String name) {
        this.name = name;
        return this;
    }
}
