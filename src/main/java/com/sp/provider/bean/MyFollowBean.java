/*
 * Holds one page of a user list: has_more tells whether another page follows, and users holds the
 * entries. The outer class is read-only, while each UsersBean has setters for most of its fields,
 * so a list screen can change an entry, such as its follow state, in place.
 */
package com.sp.provider.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of a follow, fan or mutual-follow list.
 */
public class MyFollowBean extends BaseData {
    /**
     * Stays false unless filled, so a page lacking the flag reads as having no more pages.
     */
    private boolean has_more;
    private List<UsersBean> users;

    public boolean isHas_more() {
        return has_more;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if never filled.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private int id;
        /**
         * The IM identifier.
         */
        private String name;
        private String nickname;
        private String avatar;
        /**
         * 0 ordinary, 1 certified.
         */
        private int type;
        /**
         * "1" enterprise, "2" personal, "3" official.
         */
        private String certificate_type;
        private int avatar_frame_id;
        private boolean is_follow;
        private boolean is_fan;
        private boolean can_unfollow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * certificate_type and avatar_frame_id have getters only, so they keep the values they
         * were filled with.
         */
        public String getCertificate_type() {
            return certificate_type;
        }

        public int getAvatar_frame_id() {
            return avatar_frame_id;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        /**
         * is_follow, is_fan and can_unfollow each have their own setter and are not kept in step;
         * a caller changing one must also set any other that depends on it.
         */
        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean isIs_fan() {
            return is_fan;
        }

        public void setIs_fan(boolean is_fan) {
            this.is_fan = is_fan;
        }

        public boolean isCan_unfollow() {
            return can_unfollow;
        }

        public void setCan_unfollow(boolean can_unfollow) {
            this.can_unfollow = can_unfollow;
        }
    }
}
