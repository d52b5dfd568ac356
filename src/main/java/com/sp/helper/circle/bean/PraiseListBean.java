/*
 * Holds one page of likers together with has_more and total; each user has id, nickname, avatar,
 * type, certificate type and avatar frame id. Setters exist for the first four only, so a caller
 * can edit those in place while certificate_type and avatar_frame_id stay as they were read.
 */
package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * The users who liked a post (GET /api/v1/items/{item_id}/likes).
 */
public class PraiseListBean extends BaseData {
    private List<UsersBean> users;
    private boolean has_more;
    /**
     * total is a separate count and is not tied to the size of users on this page.
     */
    private int total;

    public List<UsersBean> getUsers() {
        return users;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public int getTotal() {
        return total;
    }

    public static class UsersBean {
        private int id;
        private String nickname;
        private String avatar;
        private int type;
        private String certificate_type;
        private int avatar_frame_id;

        public int getId() {
            return id;
        }

        /**
         * Changes the entry in place; every list holding this same object sees the new value.
         */
        public void setId(int id) {
            this.id = id;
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

        public String getCertificate_type() {
            return certificate_type;
        }

        public int getAvatar_frame_id() {
            return avatar_frame_id;
        }
    }
}
