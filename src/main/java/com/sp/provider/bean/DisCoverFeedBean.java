/*
 * A page of posts: has_more says whether another page follows, and items holds the posts. Each
 * ItemsBean moves between screens as a Parcelable. Its plain fields are written directly, its
 * nested topic, user and original objects as Serializable, and its resource lists through the
 * ResourcesBean creator. The nested beans can change only in UserBean's follow flag and id;
 * ItemsBean itself also lets the like, favourite and chat-message fields be set.
 */
package com.sp.provider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sp.helper.base.mvvm.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of posts (discover, follow, circle, topic, profile, likes and favourites lists).
 */
public class DisCoverFeedBean extends BaseData {
    /**
     * False unless set to true.
     */
    private boolean has_more;
    private List<ItemsBean> items;

    public boolean isHas_more() {
        return has_more;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One post. type: 1 text, 2 images, 3 video. msgType and the item_* fields are filled only when
     * the post is shared into a chat as a custom message (msgType 8); user_id is read from the same
     * message JSON when it carries a person card instead.
     */
    public static class ItemsBean implements Parcelable, Serializable {
        /**
         * A fixed serialVersionUID keeps Java-serialized beans readable across builds while the
         * fields stay compatible.
         */
        private static final long serialVersionUID = 1L;
        private int id;
        /**
         * A bean from the no-argument constructor has type 0, which matches none of the kinds 1 to
         * 3.
         */
        private int type;
        private String content;
        private String short_content;
        private String created_at;
        private int like_num;
        private int comment_num;
        private int forward_num;
        private boolean is_like;
        private boolean is_favorite;
        private String location;
        private TopicBean topic;
        private UserBean user;
        private List<ResourcesBean> resources;
        private OriginalBean original;

        private int msgType;
        private String item_avatar;
        private String item_content;
        private String item_id;
        private String item_type;
        /**
         * item_nickname and user_id start as "" rather than null, so their getters give a non-null
         * string on a new bean until something replaces the value.
         */
        private String item_nickname = "";
        private List<ResourcesBean> item_resources;
        private String user_id = "";

        /**
         * Lets a bean be created empty for code that fills the chat fields through setters.
         */
        public ItemsBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field
         * means changing both methods together; otherwise every later field is read from the wrong
         * bytes.
         */
        protected ItemsBean(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            content = in.readString();
            short_content = in.readString();
            created_at = in.readString();
            like_num = in.readInt();
            comment_num = in.readInt();
            forward_num = in.readInt();
            // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte
            // reads back as true.
            is_like = in.readByte() != 0;
            is_favorite = in.readByte() != 0;
            location = in.readString();
            // These casts rely on the matching writeSerializable calls; a null field goes out and
            // comes back as null.
            topic = (TopicBean) in.readSerializable();
            user = (UserBean) in.readSerializable();
            // createTypedArrayList answers null when a null list was written, so resources and
            // item_resources can still be null after a round trip.
            resources = in.createTypedArrayList(ResourcesBean.CREATOR);
            original = (OriginalBean) in.readSerializable();
            msgType = in.readInt();
            item_avatar = in.readString();
            item_content = in.readString();
            item_id = in.readString();
            item_type = in.readString();
            item_nickname = in.readString();
            item_resources = in.createTypedArrayList(ResourcesBean.CREATOR);
            user_id = in.readString();
        }

        /**
         * Must match the Parcel constructor field by field. The lists go through writeTypedList,
         * so each ResourcesBean is written by its own Parcelable code.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(content);
            dest.writeString(short_content);
            dest.writeString(created_at);
            dest.writeInt(like_num);
            dest.writeInt(comment_num);
            dest.writeInt(forward_num);
            dest.writeByte((byte) (is_like ? 1 : 0));
            dest.writeByte((byte) (is_favorite ? 1 : 0));
            dest.writeString(location);
            dest.writeSerializable(topic);
            dest.writeSerializable(user);
            dest.writeTypedList(resources);
            dest.writeSerializable(original);
            dest.writeInt(msgType);
            dest.writeString(item_avatar);
            dest.writeString(item_content);
            dest.writeString(item_id);
            dest.writeString(item_type);
            dest.writeString(item_nickname);
            dest.writeTypedList(item_resources);
            dest.writeString(user_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by name when unparcelling, so it must stay public, static
         * and named CREATOR.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Only this copy changes; nothing here ties like_num to is_like.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getForward_num() {
            return forward_num;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        /**
         * A post's follow state is its author's.
         */
        public void setIs_follow(boolean is_follow) {
            // Writes into the nested user, so it throws a NullPointerException when the post has
            // no user. Every post holding that same UserBean instance sees the change.
            user.setIs_follow(is_follow);
        }

        public String getLocation() {
            return location;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public OriginalBean getOriginal() {
            return original;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getItem_avatar() {
            return item_avatar;
        }

        public void setItem_avatar(String item_avatar) {
            this.item_avatar = item_avatar;
        }

        public String getItem_content() {
            return item_content;
        }

        public void setItem_content(String item_content) {
            this.item_content = item_content;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getItem_nickname() {
            return item_nickname;
        }

        public void setItem_nickname(String item_nickname) {
            this.item_nickname = item_nickname;
        }

        public List<ResourcesBean> getItem_resources() {
            return item_resources;
        }

        public void setItem_resources(List<ResourcesBean> item_resources) {
            this.item_resources = item_resources;
        }

        /**
         * user_id has no setter; apart from unparcelling, it changes only when its field is filled
         * directly.
         */
        public String getUser_id() {
            return user_id;
        }

        /**
         * Only the topic name is kept; the whole object is parcelled as one Serializable.
         */
        public static class TopicBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Serializable because ItemsBean writes it with writeSerializable; every field it holds
         * must stay serializable.
         */
        public static class UserBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private int id;
            /**
             * The IM identifier.
             */
            private String name;
            private String nickname;
            private String avatar;
            /**
             * ItemsBean.setIs_follow writes here, so posts that share this object change together.
             */
            private boolean is_follow;
            private String certificate_type;
            private int type;
            private int avatar_frame_id;

            public UserBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public int getType() {
                return type;
            }

            public int getAvatar_frame_id() {
                return avatar_frame_id;
            }
        }

        /**
         * The forwarded post. status 0 or 2: deleted or no longer visible.
         */
        public static class OriginalBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private int id;
            private int status;
            private String short_content;
            /**
             * This list is serialized along with the rest of OriginalBean rather than by the
             * typed-list path. A non-empty list therefore needs ResourcesBean to be Serializable
             * too.
             */
            private List<ResourcesBean> resources;
            /**
             * Uses UserBeanX, which has only id, nickname and avatar, so a follow change on a post
             * does not reach the forwarded post's author.
             */
            private UserBeanX user;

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

            public UserBeanX getUser() {
                return user;
            }

            /**
             * Serializable because it is written inside OriginalBean by Java serialization.
             */
            public static class UserBeanX implements Serializable {
                private static final long serialVersionUID = 1L;
                private int id;
                private String nickname;
                private String avatar;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
