package com.sp.provider.bean;

import com.google.gson.annotations.Expose;

import java.io.File;

/**
 * One download as the download list and the game buttons see it: its url, progress (percent; 200
 * done, 500 failed), speed text and file. A Java bean, since the download services set it through
 * setters. The saved task list keeps the file's path, not the File itself (transient).
 */
public class TaskBean {
    private transient File parentFile;

    @Expose
    private String url = "";

    @Expose
    private float percent = 0f;

    @Expose
    private String filePath;

    @Expose
    private String name = "";

    @Expose
    public String absolutePath;

    @Expose
    private String speed = "";

    @Expose
    private int id = 0;

    public File getParentFile() {
        return parentFile;
    }

    public void setParentFile(File parentFile) {
        this.parentFile = parentFile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
