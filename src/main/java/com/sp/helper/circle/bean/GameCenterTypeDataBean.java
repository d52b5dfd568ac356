/*
 * One game entry that can be written into a Parcel and rebuilt from one, so it can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor walk the nine fields in the same
 * order, and CREATOR is what Android calls to rebuild an object or allocate an array of them. Only
 * appointment and downloadProgress can change after creation, through their setters.
 */
package com.sp.helper.circle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game in one game-center tab (GET /api/v1/games?type=). downloadProgress is kept by the app
 * while the game downloads.
 */
public class GameCenterTypeDataBean implements Parcelable {
    private int id;
    private String name;
    private String slogan;
    private String icon;
    private String download_link;
    private String launch_flag;
    private int status;
    private boolean appointment;
    private int downloadProgress;

    public GameCenterTypeDataBean() {
    }

    /**
     * Reads must follow the exact order and types written in writeToParcel; reordering either side
     * shifts every later field, e.g. swapping name and slogan here would swap their values in the
     * copy.
     */
    protected GameCenterTypeDataBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slogan = in.readString();
        icon = in.readString();
        download_link = in.readString();
        launch_flag = in.readString();
        status = in.readInt();
        // Stored as one byte, 1 for true and 0 for false, so any nonzero byte reads back as true.
        appointment = in.readByte() != 0;
        downloadProgress = in.readInt();
    }

    public static final Creator<GameCenterTypeDataBean> CREATOR = new Creator<GameCenterTypeDataBean>() {
        @Override
        public GameCenterTypeDataBean createFromParcel(Parcel in) {
            return new GameCenterTypeDataBean(in);
        }

        @Override
        public GameCenterTypeDataBean[] newArray(int size) {
            return new GameCenterTypeDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slogan);
        dest.writeString(icon);
        dest.writeString(download_link);
        dest.writeString(launch_flag);
        dest.writeInt(status);
        dest.writeByte((byte) (appointment ? 1 : 0));
        // downloadProgress is parceled too, so a copy keeps the progress it had when it was
        // written.
        dest.writeInt(downloadProgress);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getIcon() {
        return icon;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getLaunch_flag() {
        return launch_flag;
    }

    public int getStatus() {
        return status;
    }

    public boolean getAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
