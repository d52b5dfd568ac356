package com.sp.provider.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * Answer of the login, phone login, register and session calls: the session tokens and the user
 * who signed in.
 */
public class LoginBean extends BaseData {
    private String access_token;
    private String im_token;
    private String session_id;
    private UserBean user;

    public String getAccess_token() {
        return access_token;
    }

    public String getIm_token() {
        return im_token;
    }

    public String getSession_id() {
        return session_id;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;
        /**
         * The IM identifier.
         */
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
