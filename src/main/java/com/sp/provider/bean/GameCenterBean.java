/*
 * Describes one game of the game centre and passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same twelve fields in the same order, and
 * CREATOR calls that constructor, so a bean rebuilt from a Parcel holds the values that were
 * written. Most fields have setters; topic_id and resources have getters only.
 */
package com.sp.provider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sp.helper.base.mvvm.BaseData;

import java.util.List;

/**
 * A game of the game centre. Status 1 means it can be booked, 2 that it is out; downloadProgress is
 * kept on the client only.
 */
public class GameCenterBean extends BaseData implements Parcelable {
    private int id;
    private String name;
    private String slogan;
    private String icon;
    private String download_link;
    private String launch_uri;
    private String launch_flag;
    private int status;
    private boolean appointment;
    private String topic_id;
    private List<ResourcesBean> resources;
    private int downloadProgress;

    public GameCenterBean() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a Parcel holds no names, so
     * adding, removing or moving a field on one side only would shift every later read.
     */
    protected GameCenterBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slogan = in.readString();
        icon = in.readString();
        download_link = in.readString();
        launch_uri = in.readString();
        launch_flag = in.readString();
        status = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        appointment = in.readByte() != 0;
        topic_id = in.readString();
        // Rebuilds the list through ResourcesBean.CREATOR, pairing with writeTypedList below; a
        // null list that was written comes back as null.
        resources = in.createTypedArrayList(ResourcesBean.CREATOR);
        downloadProgress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slogan);
        dest.writeString(icon);
        dest.writeString(download_link);
        dest.writeString(launch_uri);
        dest.writeString(launch_flag);
        dest.writeInt(status);
        dest.writeByte((byte) (appointment ? 1 : 0));
        dest.writeString(topic_id);
        dest.writeTypedList(resources);
        // downloadProgress is parcelled too, so a value set on the client is kept when the bean is
        // handed to another component.
        dest.writeInt(downloadProgress);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild a bean from a Parcel; newArray makes an empty
     * typed array of the given size.
     */
    public static final Creator<GameCenterBean> CREATOR = new Creator<GameCenterBean>() {
        @Override
        public GameCenterBean createFromParcel(Parcel in) {
            return new GameCenterBean(in);
        }

        @Override
        public GameCenterBean[] newArray(int size) {
            return new GameCenterBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getLaunch_uri() {
        return launch_uri;
    }

    public void setLaunch_uri(String launch_uri) {
        this.launch_uri = launch_uri;
    }

    public String getLaunch_flag() {
        return launch_flag;
    }

    public void setLaunch_flag(String launch_flag) {
        this.launch_flag = launch_flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
