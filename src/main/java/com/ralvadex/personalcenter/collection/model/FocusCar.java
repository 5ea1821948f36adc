package com.ralvadex.personalcenter.collection.model;

/**
 * The answer to following or unfollowing a series: the series and whether it is followed now.
 */
public class FocusCar {
    public String serialId;
    public boolean followed;

    public String getSerialId() {
        return serialId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
