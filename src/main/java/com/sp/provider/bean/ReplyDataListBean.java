/*
 * Holds one page of replies: has_more marks whether more follow, and each RepliesBean carries the
 * text, its time, its like state and two nested user views, the writer and the user replied to.
 * Only like_num and is_like can change after filling, so a screen can update a like in place.
 */
package com.sp.provider.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of the replies under a comment.
 */
public class ReplyDataListBean extends BaseData {
    /**
     * Defaults to false, so a page lacking it reads as the last one.
     */
    private boolean has_more;
    private List<RepliesBean> replies;

    public boolean isHas_more() {
        return has_more;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    public static class RepliesBean {
        private int id;
        private String content;
        /**
         * created_at stays a String; no parsing is done here.
         */
        private String created_at;
        private int like_num;
        private boolean is_like;
        private UserBean user;
        /**
         * The user replied to; null for a reply to the comment itself.
         */
        private ReplyUserBean reply_user;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * like_num and is_like are set separately; a like toggle must update both, for example
         * is_like to true and like_num from 4 to 5, or they disagree.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public UserBean getUser() {
            return user;
        }

        public ReplyUserBean getReply_user() {
            return reply_user;
        }

        public static class UserBean {
            private int id;
            private String avatar;
            private String nickname;
            private String certificate_type;
            private int avatar_frame_id;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public int getAvatar_frame_id() {
                return avatar_frame_id;
            }
        }

        /**
         * Carries only the nickname of the user replied to.
         */
        public static class ReplyUserBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
