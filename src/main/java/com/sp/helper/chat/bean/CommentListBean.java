/*
 * Holds one page of comments made on my content, with fields named after the response keys. Each
 * entry wraps a single comment. The comment nests its author, the user and text it replies to, and
 * the commented post. That post carries its media and the media of the post it forwards. Every
 * field has only a getter.
 */
package com.sp.helper.chat.bean;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.provider.bean.ResourcesBean;

import java.util.List;

/**
 * One page of comments on my content.
 */
public class CommentListBean extends BaseData {

    private boolean has_more;
    private List<CommentsBean> comments;

    public boolean isHas_more() {
        return has_more;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * This adds a wrapper level: each list entry holds its data under a comment key, so
     * getComments().get(i).getComment() reaches the fields.
     */
    public static class CommentsBean {
        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean {
            private UserBeanX user;
            private String content;
            private String reply_content;
            private ReplyUserBean reply_user;
            private String created_at;
            /**
             * The commented post. Its type is the ItemBean nested below, not the one in LikeMeBean
             * or AtMeListBean, though the shapes are alike.
             */
            private ItemBean item;

            public UserBeanX getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public String getReply_content() {
                return reply_content;
            }

            public ReplyUserBean getReply_user() {
                return reply_user;
            }

            public String getCreated_at() {
                return created_at;
            }

            public ItemBean getItem() {
                return item;
            }

            /**
             * The commenter.
             */
            public static class UserBeanX {
                private int id;
                private String avatar;
                private String nickname;
                private String certificate_type;
                /**
                 * avatar_frame_id and certificate_type arrive as an int and a string, and no range
                 * or value is checked here.
                 */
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

            public static class ReplyUserBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }

            /**
             * The commented post.
             */
            public static class ItemBean {
                private int id;
                /**
                 * status is the raw int from the response; no value of it is checked or named
                 * here.
                 */
                private int status;
                private String short_content;
                private List<ResourcesBean> resources;
                /**
                 * The post's author is reduced to avatar and nickname, unlike the commenter's
                 * fuller UserBeanX.
                 */
                private UserBean user;
                /**
                 * OriginalBean is a sibling of ItemBean inside CommentBean, not a member of
                 * ItemBean, and it keeps only resources.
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

            /**
             * The post a commented repost forwards (read as the item's "original").
             */
            public static class OriginalBean {
                /**
                 * The same element type as the item's own resources, so both lists hold
                 * ResourcesBean.
                 */
                private List<ResourcesBean> resources;

                public List<ResourcesBean> getResources() {
                    return resources;
                }
            }
        }
    }
}
