/*
 * Holds one page of like records. Each record names its kind in type and carries the time, the
 * liker, and either the liked post or the liked comment with its post. Nested classes reached from
 * both paths share names, so @SerializedName maps keys such as user, item, id and created_at onto
 * fields with X suffixes. Gson matches those fields by the annotation, not by the Java name. Every
 * field has only a getter.
 */
package com.sp.helper.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.provider.bean.ResourcesBean;

import java.util.List;

/**
 * One page of likes on my content: a like on a post (type "item") or on a comment (type
 * "comment").
 */
public class LikeMeBean extends BaseData {

    private boolean has_more;
    private List<LikesBean> likes;

    public boolean isHas_more() {
        return has_more;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public static class LikesBean {
        /**
         * Nothing here links type to item or comment; the caller chooses which one to read by
         * comparing type.
         */
        private String type;
        private String created_at;
        /**
         * The liker. The liked post's author is a separate class, ItemBean.UserBean, with only
         * nickname and avatar.
         */
        private UserBeanXX user;
        private ItemBean item;
        private CommentBean comment;

        public String getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public UserBeanXX getUser() {
            return user;
        }

        public ItemBean getItem() {
            return item;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * The user who liked.
         */
        public static class UserBeanXX {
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
         * The liked post.
         */
        public static class ItemBean {
            private int id;
            /**
             * status is kept as the raw int from the response, as is the original's status below.
             */
            private int status;
            private String short_content;
            private List<ResourcesBean> resources;
            private UserBean user;
            /**
             * The forwarded post is richer here than in the other lists: it carries status, text
             * and author as well as resources.
             */
            private OriginalBean original;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getShort_content() {
                return short_content;
            }

            public List<ResourcesBean> getResources() {
                return resources;
            }

            public UserBean getUser() {
                return user;
            }

            public OriginalBean getOriginal() {
                return original;
            }

            public static class UserBean {
                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * The post a repost forwards.
             */
            public static class OriginalBean {
                private List<ResourcesBean> resources;
                private int status;
                private String short_content;
                /**
                 * Inside OriginalBean, UserBean resolves to ItemBean.UserBean, so the original's
                 * author also has only nickname and avatar.
                 */
                private UserBean user;

                public List<ResourcesBean> getResources() {
                    return resources;
                }

                public int getStatus() {
                    return status;
                }

                public String getShort_content() {
                    return short_content;
                }

                public UserBean getUser() {
                    return user;
                }
            }
        }

        /**
         * The liked comment, with the post it belongs to.
         */
        public static class CommentBean {
            private String content;
            /**
             * The JSON key user lands in userX, whose type keeps only the id.
             */
            @SerializedName("user")
            private UserBeanX userX;
            /**
             * Inside CommentBean, ItemBean resolves to CommentBean.ItemBean, declared below, which
             * hides LikesBean.ItemBean; the key item is read into it.
             */
            @SerializedName("item")
            private ItemBean itemX;

            public String getContent() {
                return content;
            }

            public UserBeanX getUserX() {
                return userX;
            }

            public ItemBean getItemX() {
                return itemX;
            }

            /**
             * The comment's author is reduced to its id.
             */
            public static class UserBeanX {
                private int id;

                public int getId() {
                    return id;
                }
            }

            public static class ItemBean {
                /**
                 * The keys id, created_at and user map to X-named fields. short_content keeps its
                 * own name, so it needs no annotation.
                 */
                @SerializedName("id")
                private int idX;
                @SerializedName("created_at")
                private String created_atX;
                @SerializedName("user")
                private UserBeanXXX userX;
                private String short_content;

                public int getIdX() {
                    return idX;
                }

                public String getCreated_atX() {
                    return created_atX;
                }

                public UserBeanXXX getUserX() {
                    return userX;
                }

                public String getShort_content() {
                    return short_content;
                }

                /**
                 * The post's author as seen from the liked comment, with only avatar and nickname.
                 */
                public static class UserBeanXXX {
                    private String avatar;
                    private String nickname;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }
            }
        }
    }
}
