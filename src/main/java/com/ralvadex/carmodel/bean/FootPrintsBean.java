/*
 * Holds one car series entry as read-only values: a numeric serialId with its serialName, imageUrl
 * and priceRange text, exposed through getters and no setters.
 */
package com.ralvadex.carmodel.bean;

public class FootPrintsBean {
    private String imageUrl;
    private String priceRange;
    private int serialId;
    private String serialName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }
}
