/*
 * Holds a collection id and its CarRelatedVideoBean list with getters and setters, the same pair
 * of values that CarRelatedVideoGroupBean exposes read-only.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarVideoCommonBean {
    private int collectionId;
    private List<CarRelatedVideoBean> videos;

    public int getCollectionId() {
        return collectionId;
    }

    public List<CarRelatedVideoBean> getVideos() {
        return videos;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setVideos(List<CarRelatedVideoBean> videos) {
        this.videos = videos;
    }
}
