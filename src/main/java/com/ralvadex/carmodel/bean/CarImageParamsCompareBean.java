package com.ralvadex.carmodel.bean;

/**
 * One picture of a car in the picture comparison: the car, the picture and the position it shows
 * (front, side, dashboard, ...).
 */
public class CarImageParamsCompareBean {
    private String carName;
    private String photoUrl;
    private String positionName;

    public String getCarName() {
        return carName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPositionName() {
        return positionName;
    }
}
