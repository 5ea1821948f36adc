/*
 * Data for one car style in the summarize list: ids, name, prices, sale states, tags, year and two
 * flags. Most values are Strings. Setters exist only for the new sale status, sale state, serial
 * name, serial picture and remove-line flag, so every other field is read-only here.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleItemBean {
    private String carId;
    /**
     * Both view counts and pvPercent are Strings, so a percentage needs parsing and null handling
     * before any arithmetic.
     */
    private String carPv;
    private List<CarTagsBean> carTags;
    private String csId;
    private String dealerCount;
    private String filterKey;
    /**
     * A String despite the is prefix, so its text is compared as text and is not a boolean.
     */
    private String isTax;
    /**
     * minPrice and referPrice are text; null or non-numeric values must be handled before any
     * numeric use.
     */
    private String minPrice;
    private String name;
    /**
     * newSaleStatus and saleState are separate strings with separate setters, so changing one does
     * not update the other.
     */
    private String newSaleStatus;
    private String pvPercent;
    private String referPrice;
    private String saleState;
    private String serialName;
    private String serialPicture;
    private String tranAndGearNum;
    /**
     * An int, so an unset year reads as 0.
     */
    private int year;
    /**
     * hunDongCar and removeLine both default to false, and only removeLine has a setter.
     */
    private boolean hunDongCar;
    private boolean removeLine;

    public String getCarId() {
        return carId;
    }

    public String getCarPv() {
        return carPv;
    }

    public List<CarTagsBean> getCarTags() {
        return carTags;
    }

    public String getCsId() {
        return csId;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getIsTax() {
        return isTax;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public String getPvPercent() {
        return pvPercent;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getSaleState() {
        return saleState;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getSerialPicture() {
        return serialPicture;
    }

    public String getTranAndGearNum() {
        return tranAndGearNum;
    }

    public int getYear() {
        return year;
    }

    public boolean isHunDongCar() {
        return hunDongCar;
    }

    public boolean isRemoveLine() {
        return removeLine;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public void setRemoveLine(boolean removeLine) {
        this.removeLine = removeLine;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setSerialPicture(String serialPicture) {
        this.serialPicture = serialPicture;
    }

    /**
     * A tag with a display value and a styleType string, both read-only.
     */
    public static class CarTagsBean {
        private String styleType;
        private String value;

        public String getStyleType() {
            return styleType;
        }

        public String getValue() {
            return value;
        }
    }
}
