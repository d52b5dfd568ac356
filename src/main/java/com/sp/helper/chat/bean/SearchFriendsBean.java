package com.sp.helper.chat.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of the friend search.
 */
public class SearchFriendsBean extends BaseData {

    private boolean has_more;
    private List<UsersBean> users;

    public boolean isHas_more() {
        return has_more;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private int id;
        private String nickname;
        private String avatar;
        private int type;

        public int getId() {
            return id;
        }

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

        public void setType(int type) {
            this.type = type;
        }
    }
}
