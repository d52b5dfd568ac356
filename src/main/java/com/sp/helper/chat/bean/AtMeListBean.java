/*
 * Holds one page of mention records that Gson fills from JSON. Fields are named after the response
 * keys, except where @SerializedName gives the key and the Java name differs. Each record names
 * its kind in type and nests either the post, or the comment with its post, together with the
 * authors and media lists a row needs. Every field has only a getter.
 */
package com.sp.helper.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.provider.bean.ResourcesBean;

import java.util.List;

/**
 * One page of mentions of me: in a post (type "item") or in a comment (type "comment").
 */
public class AtMeListBean extends BaseData {

    private boolean has_more;
    private List<AtsBean> ats;

    public boolean isHas_more() {
        return has_more;
    }

    public List<AtsBean> getAts() {
        return ats;
    }

    /**
     * Nothing here ties type to item or comment; a reader chooses between getItem and getComment
     * by comparing type itself.
     */
    public static class AtsBean {
        private String type;
        private ItemBean item;
        private CommentBean comment;

        public String getType() {
            return type;
        }

        public ItemBean getItem() {
            return item;
        }

        public CommentBean getComment() {
            return comment;
        }

        /**
         * The post I am mentioned in.
         */
        public static class ItemBean {
            private int id;
            private String created_at;
            private String short_content;
            private UserBean user;
            /**
             * Only the resources list of original is kept, not its text or author.
             */
            private OriginalBean original;

            public int getId() {
                return id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getShort_content() {
                return short_content;
            }

            public UserBean getUser() {
                return user;
            }

            public OriginalBean getOriginal() {
                return original;
            }

            /**
             * CommentBean.user reuses this class, so a comment's author is parsed with the same
             * five fields.
             */
            public static class UserBean {
                private int id;
                private String avatar;
                private String nickname;
                private int avatar_frame_id;
                private String certificate_type;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getAvatar_frame_id() {
                    return avatar_frame_id;
                }

                public String getCertificate_type() {
                    return certificate_type;
                }
            }

            public static class OriginalBean {
                /**
                 * ResourcesBean comes from the provider module and is the same element type that
                 * CommentListBean and LikeMeBean use.
                 */
                private List<ResourcesBean> resources;

                public List<ResourcesBean> getResources() {
                    return resources;
                }
            }
        }

        /**
         * The comment I am mentioned in, with the post it belongs to.
         */
        public static class CommentBean {
            /**
             * Typed as ItemBean.UserBean, so any change to that class also changes how this
             * comment's author is read.
             */
            private ItemBean.UserBean user;
            private String created_at;
            private String content;
            private ReplyUserBean reply_user;
            /**
             * Gson reads the JSON key "item" into this field. The Java name itemX can change
             * freely; the annotation value cannot.
             */
            @SerializedName("item")
            private ItemBeanX itemX;

            public ItemBean.UserBean getUser() {
                return user;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public ReplyUserBean getReply_user() {
                return reply_user;
            }

            public ItemBeanX getItemX() {
                return itemX;
            }

            /**
             * Only the nickname of the user being replied to is kept.
             */
            public static class ReplyUserBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }

            public static class ItemBeanX {
                /**
                 * The key is "id" in the JSON; only the annotation maps it to idX.
                 */
                @SerializedName("id")
                private int idX;
                private UserBeanX user;
                private String short_content;
                /**
                 * Unlike ItemBean, this post keeps its own resources besides those of its
                 * original, so a reader may need to check both lists.
                 */
                private List<ResourcesBean> resources;
                private OriginalBeanX original;

                public int getIdX() {
                    return idX;
                }

                public UserBeanX getUser() {
                    return user;
                }

                public String getShort_content() {
                    return short_content;
                }

                public List<ResourcesBean> getResources() {
                    return resources;
                }

                public OriginalBeanX getOriginal() {
                    return original;
                }

                /**
                 * A reduced author with only avatar and nickname.
                 */
                public static class UserBeanX {
                    private String avatar;
                    private String nickname;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getNickname() {
                        return nickname;
                    }
                }

                public static class OriginalBeanX {
                    private List<ResourcesBean> resources;

                    public List<ResourcesBean> getResources() {
                        return resources;
                    }
                }
            }
        }
    }
}
