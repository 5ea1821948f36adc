/*
 * Describes one video by id, title, cover picture, creation-time string and int duration;
 * totalVisit is typed Object, so its runtime type must be checked before numeric use.
 */
package com.ralvadex.carmodel.bean;

public class CarRelatedVideoBean {
    private String createTime;
    private int duration;
    private String picture;
    private String title;
    private Object totalVisit;
    private String videoId;

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public Object getTotalVisit() {
        return totalVisit;
    }

    public String getVideoId() {
        return videoId;
    }
}
