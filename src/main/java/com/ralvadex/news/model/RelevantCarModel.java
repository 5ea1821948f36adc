package com.ralvadex.news.model;

/** The car series related to an article. */
public class RelevantCarModel {

    public static class CarModel {
    public String imageUrl;
    public String serialName;
    public String localMinPrice;
    public String referPriceRange;
    public String reducePrice;
    public int serialId;

    }
}
