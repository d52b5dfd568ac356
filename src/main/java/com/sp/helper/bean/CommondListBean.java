/*
 * Models a paged comment listing and lets each comment, with its author and first replies, be
 * flattened into a Parcel and rebuilt. The outer bean only exposes the comments list, the has_more
 * flag and the total through getters. Each Parcelable class writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same order and with matching types. Parcel and
 * Bundle call each class's CREATOR to rebuild it. The nested types parcel each other: a comment
 * carries its user and replies, and each reply carries its own user.
 */
package com.sp.helper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * One page of a post's comments (GET /api/v1/items/{item_id}/comments), each with its first
 * replies. Comments travel between screens as Parcelables.
 */
public class CommondListBean extends BaseData {

    private List<CommentsBean> comments;
    private boolean has_more;
    private int total;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public int getTotal() {
        return total;
    }

    public static class CommentsBean implements Parcelable {
        private int id;
        private String content;
        private String created_at;
        private int like_num;
        private int reply_num;
        private boolean is_like;
        private UserBean user;
        private List<RepliesBean> replies;

        /**
         * A public no-argument constructor sits beside the protected Parcel one, so a comment can
         * be created empty and then filled through its setters.
         */
        public CommentsBean() {
        }

        /**
         * Reads must follow the order writeToParcel writes them: id, content, created_at,
         * like_num, reply_num, is_like, user, replies. Swapping two reads of the same type swaps
         * values silently; a read of the wrong type shifts every later read.
         */
        protected CommentsBean(Parcel in) {
            id = in.readInt();
            content = in.readString();
            created_at = in.readString();
            like_num = in.readInt();
            reply_num = in.readInt();
            // A boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            is_like = in.readByte() != 0;
            // UserBean's class loader lets Parcel find the class named in the parcel. A null user,
            // which writeParcelable writes as null, reads back as null.
            user = in.readParcelable(UserBean.class.getClassLoader());
            // Pairs with writeTypedList below and uses RepliesBean.CREATOR for each element. The
            // result is a new ArrayList, and a list written as null comes back null.
            replies = in.createTypedArrayList(RepliesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(content);
            dest.writeString(created_at);
            dest.writeInt(like_num);
            dest.writeInt(reply_num);
            dest.writeByte((byte) (is_like ? 1 : 0));
            // The flags are passed on so the nested user is written in the same context as this
            // comment.
            dest.writeParcelable(user, flags);
            // Writes the list's size, then each element through its own writeToParcel. No class
            // name is stored, so the reader must know the element type, which createTypedArrayList
            // gets from the CREATOR.
            dest.writeTypedList(replies);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel and Bundle look this field up by the exact name CREATOR through reflection, so it
         * must stay public, static and named this way.
         */
        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {
                return new CommentsBean(in);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                // Used when an array of comments is read from a Parcel. It only allocates the
                // array; createFromParcel fills the elements.
                return new CommentsBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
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

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * An ArrayList (as Gson and the parcel make it), so it can be put in a Bundle as is.
         */
        public List<RepliesBean> getReplies() {
            return replies;
        }

        /**
         * The comment's author. It parcels five fields, id, nickname, avatar, certificate_type and
         * avatar_frame_id, in that order on both sides.
         */
        public static class UserBean implements Parcelable {
            private int id;
            private String nickname;
            private String avatar;
            private String certificate_type;
            private int avatar_frame_id;

            public UserBean() {
            }

            /**
             * All three of nickname, avatar and certificate_type are Strings, so only their order
             * against writeToParcel keeps each value in its own field.
             */
            protected UserBean(Parcel in) {
                id = in.readInt();
                nickname = in.readString();
                avatar = in.readString();
                certificate_type = in.readString();
                avatar_frame_id = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(nickname);
                dest.writeString(avatar);
                dest.writeString(certificate_type);
                dest.writeInt(avatar_frame_id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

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

            public String getCertificate_type() {
                return certificate_type;
            }

            public int getAvatar_frame_id() {
                return avatar_frame_id;
            }
        }

        /**
         * A reply carries only id, content and a reduced user that holds just the nickname.
         */
        public static class RepliesBean implements Parcelable {
            private int id;
            private String content;
            private UserBeanX user;

            public RepliesBean() {
            }

            /**
             * Reads id, content and then the nested user, matching writeToParcel. The user is
             * looked up with UserBeanX's class loader.
             */
            protected RepliesBean(Parcel in) {
                id = in.readInt();
                content = in.readString();
                user = in.readParcelable(UserBeanX.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(content);
                dest.writeParcelable(user, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RepliesBean> CREATOR = new Creator<RepliesBean>() {
                @Override
                public RepliesBean createFromParcel(Parcel in) {
                    return new RepliesBean(in);
                }

                @Override
                public RepliesBean[] newArray(int size) {
                    return new RepliesBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public UserBeanX getUser() {
                return user;
            }

            public void setUser(UserBeanX user) {
                this.user = user;
            }

            /**
             * Its parcel form is a single string, so its reads and writes cannot fall out of
             * order.
             */
            public static class UserBeanX implements Parcelable {
                private String nickname;

                public UserBeanX() {
                }

                protected UserBeanX(Parcel in) {
                    nickname = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(nickname);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The readParcelable call in RepliesBean relies on this public static field to
                 * rebuild the reply's user.
                 */
                public static final Creator<UserBeanX> CREATOR = new Creator<UserBeanX>() {
                    @Override
                    public UserBeanX createFromParcel(Parcel in) {
                        return new UserBeanX(in);
                    }

                    @Override
                    public UserBeanX[] newArray(int size) {
                        return new UserBeanX[size];
                    }
                };

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
