/*
 * Describes one car series: ids, names, pictures, list links, share texts, a market flag, a sale
 * status and a price range. The public fields can be assigned directly, while referPriceRange,
 * safeListUrl and saleStatus are private and only readable through their getters.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class SerialInfo {
    /**
     * csId and serialId are two separate id strings, and nothing here keeps them in step.
     */
    public String csId;
    public String image;
    /**
     * onMarket and saleStatus are stored independently, so a reader checking both may find them
     * disagree.
     */
    public boolean onMarket;
    public String popularListUrl;
    public String saleListUrl;
    public String serialId;
    public String serialName;
    public String serialPicture;
    public String shareH5Title;
    public String shareH5Content;
    public String shareH5Link;
    private String referPriceRange;
    private String safeListUrl;
    private int saleStatus;

    public String getPopularListUrl() {
        return popularListUrl;
    }

    public String getReferPriceRange() {
        return referPriceRange;
    }

    public String getSafeListUrl() {
        return safeListUrl;
    }

    public String getSaleListUrl() {
        return saleListUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public boolean isOnMarket() {
        return onMarket;
    }
}
