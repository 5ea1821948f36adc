/*
 * Holds one review topic: its text, id and series id, a rating, a media URL with its duration, and
 * its images as a single string.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeTopicInfo {
    private String content;
    private String id;
    private int metaDuration;
    private String metaUrl;
    /**
     * The primitive rating and metaDuration read 0 when not filled, so an unrated topic shows a
     * rating of 0.
     */
    private double rating;
    private String serialId;
    private String topicImages;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getMetaDuration() {
        return metaDuration;
    }

    public String getMetaUrl() {
        return metaUrl;
    }

    public double getRating() {
        return rating;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getTopicImages() {
        return topicImages;
    }
}
