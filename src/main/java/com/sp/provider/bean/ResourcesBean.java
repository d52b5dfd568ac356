/*
 * Carries a resource's integer type and its link string, and can be passed both by Java
 * serialization and as an Android Parcel.
 */
package com.sp.provider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ResourcesBean implements Serializable,Parcelable {
    /**
     * Fixed so serialized instances stay readable across class changes; altering it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 2419722940768231140L;
    private int type;
    private String link;

    public ResourcesBean() {
    }

    public ResourcesBean(int type, String link) {
        this.type = type;
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, int first and then string;
     * changing one side without the other mixes up the values.
     */
    protected ResourcesBean(Parcel in) {
        type = in.readInt();
        link = in.readString();
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(link);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<ResourcesBean> CREATOR = new Creator<ResourcesBean>() {
        @Override
        public ResourcesBean createFromParcel(Parcel in) {
            return new ResourcesBean(in);
        }

        @Override
        public ResourcesBean[] newArray(int size) {
            return new ResourcesBean[size];
        }
    };
}
