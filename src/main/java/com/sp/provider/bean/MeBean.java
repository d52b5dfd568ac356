/*
 * Carries a user's profile between screens and, through the user_* and item_type fields, as a card
 * sent into a chat. As a Parcelable, writeToParcel and the Parcel constructor walk every field in
 * one fixed order and CREATOR calls that constructor, so the two lists must stay aligned. Counts
 * and permission flags such as follow_num or can_block have getters only, while fields a screen
 * may edit, such as nickname, avatar, sex or is_follow, also have setters.
 */
package com.sp.provider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * A user's profile as the user pages show it. The user_* and item_type fields, with msgType, are
 * filled only when the card is shared into a chat as a custom message.
 */
public class MeBean extends BaseData implements Parcelable {
    private int id;
    private String name;
    private String nickname;
    private String avatar;
    private int avatar_frame_id;
    private int sex;
    private String birthday;
    private String area;
    private String signature;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so a null list is still
     * null after a Parcel round trip.
     */
    private List<String> background_picture;
    /**
     * progress is held as a String, not a number, both in memory and in the Parcel.
     */
    private String progress;
    private int follow_num;
    private int fans_num;
    private int item_count;
    private boolean is_bind_id_card;
    private boolean is_bind_phone;
    private boolean is_follow;
    private boolean is_fan;
    private boolean is_ban;
    private boolean is_block;
    private boolean can_ban;
    private boolean can_block;
    private boolean can_unfollow;
    private String remark;
    /**
     * errorcode has a setter, so a caller can put its own code on a bean; it is parcelled with the
     * rest.
     */
    private int errorcode;
    /**
     * msgType has a setter but no getter; it is still written to and read from the Parcel.
     */
    private int msgType;
    private String user_avatar;
    private String user_id;
    private String user_signature;
    private String user_nickname;
    private String item_type;

    public MeBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; each read depends on the ones before it, so a
     * field added on one side only shifts all later values.
     */
    protected MeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        avatar_frame_id = in.readInt();
        sex = in.readInt();
        birthday = in.readString();
        area = in.readString();
        signature = in.readString();
        background_picture = in.createStringArrayList();
        progress = in.readString();
        follow_num = in.readInt();
        fans_num = in.readInt();
        item_count = in.readInt();
        // Each of the nine booleans is one byte, 1 for true and 0 for false; a read is true for
        // any nonzero byte.
        is_bind_id_card = in.readByte() != 0;
        is_bind_phone = in.readByte() != 0;
        is_follow = in.readByte() != 0;
        is_fan = in.readByte() != 0;
        is_ban = in.readByte() != 0;
        is_block = in.readByte() != 0;
        can_ban = in.readByte() != 0;
        can_block = in.readByte() != 0;
        can_unfollow = in.readByte() != 0;
        remark = in.readString();
        errorcode = in.readInt();
        msgType = in.readInt();
        user_avatar = in.readString();
        user_id = in.readString();
        user_signature = in.readString();
        user_nickname = in.readString();
        item_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field, the chat-card ones included, so a bean passed between components
        // keeps them; this order must match the constructor.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(avatar_frame_id);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(area);
        dest.writeString(signature);
        dest.writeStringList(background_picture);
        dest.writeString(progress);
        dest.writeInt(follow_num);
        dest.writeInt(fans_num);
        dest.writeInt(item_count);
        dest.writeByte((byte) (is_bind_id_card ? 1 : 0));
        dest.writeByte((byte) (is_bind_phone ? 1 : 0));
        dest.writeByte((byte) (is_follow ? 1 : 0));
        dest.writeByte((byte) (is_fan ? 1 : 0));
        dest.writeByte((byte) (is_ban ? 1 : 0));
        dest.writeByte((byte) (is_block ? 1 : 0));
        dest.writeByte((byte) (can_ban ? 1 : 0));
        dest.writeByte((byte) (can_block ? 1 : 0));
        dest.writeByte((byte) (can_unfollow ? 1 : 0));
        dest.writeString(remark);
        dest.writeInt(errorcode);
        dest.writeInt(msgType);
        dest.writeString(user_avatar);
        dest.writeString(user_id);
        dest.writeString(user_signature);
        dest.writeString(user_nickname);
        dest.writeString(item_type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Found by name when Android rebuilds a MeBean from a Parcel; newArray makes an empty array of
     * the given size.
     */
    public static final Creator<MeBean> CREATOR = new Creator<MeBean>() {
        @Override
        public MeBean createFromParcel(Parcel in) {
            return new MeBean(in);
        }

        @Override
        public MeBean[] newArray(int size) {
            return new MeBean[size];
        }
    };

    /**
     * id and name have getters only, so they keep the values they were filled with.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public int getAvatar_frame_id() {
        return avatar_frame_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this bean.
     */
    public List<String> getBackground_picture() {
        return background_picture;
    }

    public void setBackground_picture(List<String> background_picture) {
        this.background_picture = background_picture;
    }

    public String getProgress() {
        return progress;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getItem_count() {
        return item_count;
    }

    public boolean isIs_bind_id_card() {
        return is_bind_id_card;
    }

    public boolean isIs_bind_phone() {
        return is_bind_phone;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    /**
     * Changes only is_follow; is_fan and can_unfollow keep their values.
     */
    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_fan() {
        return is_fan;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_block() {
        return is_block;
    }

    public boolean isCan_ban() {
        return can_ban;
    }

    public boolean isCan_block() {
        return can_block;
    }

    public boolean isCan_unfollow() {
        return can_unfollow;
    }

    public String getRemark() {
        return remark;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * item_type has a setter but no getter; its value leaves the bean through the Parcel.
     */
    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }
}
