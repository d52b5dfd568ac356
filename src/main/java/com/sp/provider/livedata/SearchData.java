/*
 * Carries the two result lists of a search: the matching users and the matching feed items.
 * Nothing in this class assigns them, so both stay null unless filled from outside, and callers
 * should check for null.
 */
package com.sp.provider.livedata;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.provider.bean.DisCoverFeedBean;

import java.util.List;

/**
 * Result of the general search: the users and the posts that match the keyword.
 */
public class SearchData extends BaseData {
    private List<UsersBean> users;
    private List<DisCoverFeedBean.ItemsBean> items;

    public SearchData() {
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public List<DisCoverFeedBean.ItemsBean> getItems() {
        return items;
    }

    /**
     * One matching user; each getter returns its field as stored, which is null or 0 when the
     * field was never filled.
     */
    public static class UsersBean {
        private int id;
        private String name;
        private String nickname;
        private String avatar;
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }
    }
}
