/*
 * Carries the answer to an update check: whether the installed build is already the latest,
 * whether the update must be forced, and the newest version's name, download link and update
 * notes. Each value is a plain field whose getter and setter store and return it unchanged, with
 * no checks between them.
 */
package com.sp.helper.mine.bean;

import com.sp.helper.base.mvvm.BaseData;

public class VersionBean extends BaseData {

    private boolean is_latest_version;
    private boolean is_force_update;
    /**
     * Starts non-null, unlike the download link and update notes, which start as null, so reads
     * made before any setter runs never get null here.
     */
    private String latest_version = "";
    private String latest_version_download_link;
    private String latest_version_update_info;

    public boolean isIs_latest_version() {
        return is_latest_version;
    }

    public void setIs_latest_version(boolean is_latest_version) {
        this.is_latest_version = is_latest_version;
    }

    public boolean isIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(boolean is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public String getLatest_version_download_link() {
        return latest_version_download_link;
    }

    public void setLatest_version_download_link(String latest_version_download_link) {
        this.latest_version_download_link = latest_version_download_link;
    }

    public String getLatest_version_update_info() {
        return latest_version_update_info;
    }

    public void setLatest_version_update_info(String latest_version_update_info) {
        this.latest_version_update_info = latest_version_update_info;
    }
}
