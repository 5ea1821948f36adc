/*
 * Holds a car series card: type, country, cover and white cover images, series id and name, price
 * ranges, image count, market time text, sale status, links and oil. It has getters only, with no
 * setters or constructor, so its fields can be filled only through reflection. Unlike the
 * CachedModel classes beside it, it carries no table or column annotations.
 */
package com.ralvadex.carmodel.database.model;

public class CarTypeCard {
    private String carType;
    private String country;
    private String coverImg;
    private String csID;
    private String csName;
    private String guidePriceRange;
    private String imgCount;
    private String lastCarTimeToMarketText;
    private String masterd;
    /**
     * Declared as Object while saleStatus is an int, so callers must check its runtime type before
     * using it.
     */
    private Object newSaleStatus;
    private String oil;
    private String referencePriceRange;
    private int saleStatus;
    private String serialLink;
    private String shareUrl;
    private String whiteCoverImg;

    public String getCarType() {
        return carType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCsID() {
        return csID;
    }

    public String getCsName() {
        return csName;
    }

    public String getGuidePriceRange() {
        return guidePriceRange;
    }

    public String getImgCount() {
        return imgCount;
    }

    public String getLastCarTimeToMarketText() {
        return lastCarTimeToMarketText;
    }

    public String getMasterd() {
        return masterd;
    }

    public Object getNewSaleStatus() {
        return newSaleStatus;
    }

    public String getOil() {
        return oil;
    }

    public String getReferencePriceRange() {
        return referencePriceRange;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSerialLink() {
        return serialLink;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getWhiteCoverImg() {
        return whiteCoverImg;
    }
}
