package com.sp.helper.bean;

import java.io.Serializable;

/**
 * A video picked from the device: its file path and its duration in milliseconds (as text).
 */
public class VideoBean implements Serializable {

    private String path;
    private String duraTion;

    public VideoBean(String path, String duraTion) {
        this.path = path;
        this.duraTion = duraTion;
    }

    public String getPath() {
        return path;
    }

    public String getDuraTion() {
        return duraTion;
    }
}
