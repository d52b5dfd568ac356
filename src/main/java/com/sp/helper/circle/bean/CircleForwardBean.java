/*
 * Read-only holder for one page of forwards: a list of items plus has_more and total. Each item
 * carries its author, its creation time and its text, and the author nests id, avatar, nickname,
 * certificate type and avatar frame id. There are no setters or constructor arguments, so every
 * field keeps its Java default (null, false or 0) unless it is filled by reflection.
 */
package com.sp.helper.circle.bean;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of the forwards of a post (GET /api/v1/items/{item_id}/forwards).
 */
public class CircleForwardBean extends BaseData {
    private List<ItemsBean> items;
    private boolean has_more;
    private int total;

    public List<ItemsBean> getItems() {
        return items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public int getTotal() {
        return total;
    }

    public static class ItemsBean {
        private UserBean user;
        /**
         * Kept as the raw string from the response; nothing here parses it into a date.
         */
        private String created_at;
        private String content;

        public UserBean getUser() {
            return user;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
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
    }
}
