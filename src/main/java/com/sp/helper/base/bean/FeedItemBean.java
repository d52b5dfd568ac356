/*
 * Plain data holder for one feed entry: a nickname, a second name, text content, a list of image
 * strings and three single-string video fields. Each field is read and written through a getter
 * and setter with no checks.
 */
package com.sp.helper.base.bean;

import java.util.List;

public class FeedItemBean {

    /**
     * Every field starts null, and no getter substitutes a default.
     */
    private String nickname;
    private String after_name;
    private String feeds_content;
    /**
     * The getter and setter pass the list reference through, so a caller's later changes to it
     * show up in this bean.
     */
    private List<String> images;
    private String videoUrls;
    private String videoTitles;
    private String videoPosters;

    public String getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(String videoUrls) {
        this.videoUrls = videoUrls;
    }

    public String getVideoTitles() {
        return videoTitles;
    }

    public void setVideoTitles(String videoTitles) {
        this.videoTitles = videoTitles;
    }

    public String getVideoPosters() {
        return videoPosters;
    }

    public void setVideoPosters(String videoPosters) {
        this.videoPosters = videoPosters;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAfter_name() {
        return after_name;
    }

    public void setAfter_name(String after_name) {
        this.after_name = after_name;
    }

    public String getFeeds_content() {
        return feeds_content;
    }

    public void setFeeds_content(String feeds_content) {
        this.feeds_content = feeds_content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
