/*
 * Groups CarRelatedVideoBean entries under a title, a car id string and an int collection id, all
 * exposed read-only through getters.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarRelatedVideoGroupBean {
    private String carId;
    private int collectionId;
    private String title;
    private List<CarRelatedVideoBean> videos;

    public String getCarId() {
        return carId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public List<CarRelatedVideoBean> getVideos() {
        return videos;
    }
}
