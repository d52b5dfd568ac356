/*
 * Holds one game's display and status data as plain fields with getter and setter pairs: name,
 * summary, icon and page URLs, button text and an enabled flag, a status code, a count, a version,
 * an update time, a circle id and an auto-download flag. It has no logic beyond storing and
 * returning values. The fields are package-private, so other classes in this package can read or
 * write them without the accessors.
 */
package com.sp.helper.circle.bean;

import android.os.Parcelable;

import com.sp.helper.base.bean.BaseBean;

public class GameBeans extends BaseBean implements Parcelable {

    String game_name;
    String game_summary;
    String game_icon_url;
    String game_url;
    String game_btn_text;
    /**
     * A wrapper Boolean, so it is null until set. getGame_btn_enable returns that null as it is,
     * and unboxing it into a plain boolean would throw a NullPointerException.
     */
    Boolean isGame_btn_enable;
    /**
     * Starts at 0 when nothing sets it. The setter stores any int without checking its range.
     */
    int game_status = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    int count;//动态数
    /**
     * The version and update time are kept as raw strings; nothing here parses or checks their
     * format.
     */
    String game_version;
    String update_time;
    int game_circle;//圈子id
    /**
     * Also a nullable wrapper Boolean, unlike the int fields, which start at 0.
     */
    Boolean is_auto_download;

    public String getGame_icon_url() {
        return game_icon_url;
    }

    public void setGame_icon_url(String game_icon_url) {
        this.game_icon_url = game_icon_url;
    }


    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_summary() {
        return game_summary;
    }

    public void setGame_summary(String game_summary) {
        this.game_summary = game_summary;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getGame_btn_text() {
        return game_btn_text;
    }

    public void setGame_btn_text(String game_btn_text) {
        this.game_btn_text = game_btn_text;
    }

    public Boolean getGame_btn_enable() {
        return isGame_btn_enable;
    }

    public void setGame_btn_enable(Boolean game_btn_enable) {
        isGame_btn_enable = game_btn_enable;
    }

    public int getGame_status() {
        return game_status;
    }

    public void setGame_status(int game_status) {
        this.game_status = game_status;
    }

    public String getGame_version() {
        return game_version;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getGame_circle() {
        return game_circle;
    }

    public void setGame_circle(int game_circle) {
        this.game_circle = game_circle;
    }

    public Boolean getIs_auto_download() {
        return is_auto_download;
    }

    public void setIs_auto_download(Boolean is_auto_download) {
        this.is_auto_download = is_auto_download;
    }
}
