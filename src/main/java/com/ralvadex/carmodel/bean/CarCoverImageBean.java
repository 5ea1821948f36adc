/*
 * A car name and its photo url, plus a photoEmpty flag read through isPhotoEmpty.
 */
package com.ralvadex.carmodel.bean;

public class CarCoverImageBean {
    private String carName;
    private String photoUrl;
    private boolean photoEmpty;

    public String getCarName() {
        return carName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isPhotoEmpty() {
        return photoEmpty;
    }
}
