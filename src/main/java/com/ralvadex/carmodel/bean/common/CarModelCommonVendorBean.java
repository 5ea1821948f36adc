/*
 * Serializable record of one dealer's offer for a car: dealer and vendor identity, contact number,
 * location, prices, discount, promotion window, sale region, stock state and sales list. Every
 * private field has a getter and setter that only read or write that field, with no validation or
 * conversion, so nulls and any ints pass through. The nested Label is the only public field and
 * holds the only logic, a fold toggle.
 */
package com.ralvadex.carmodel.bean.common;

import java.io.Serializable;
import java.util.List;

public class CarModelCommonVendorBean implements Serializable {

    private String updateTime;
    private String answerRadio;
    private String distance;
    private String vendorSaleAddress;
    /**
     * Coordinates default to 0.0, so an unset location reads as 0,0; distance is held separately
     * as text and is not computed from them.
     */
    private double mapLng;
    private double mapLat;
    private int provinceId;
    private String venderTypeName;
    private String vendorId;
    private int dealerBizMode;
    private String dealerId;
    private String dealerName;
    private String callCenterNumber;
    private int haveShop;
    private int cityId;
    private String carId;
    private String carName;
    private String serialId;
    /**
     * Prices are kept as Strings, except prePrice, which is an int, so callers must parse them
     * before any arithmetic.
     */
    private String referPrice;
    private String actPrice;
    private String favPrice;
    private int discount;
    private int havePresent;
    private int prePrice;
    private String preInfo;
    /**
     * The window's start and end are text, and remainDay is stored on its own; changing the dates
     * does not update it.
     */
    private String startDateTime;
    private String endDateTime;
    private int remainDay;
    private String saleRegion;
    private String orderAmount;
    private String storeState;
    /**
     * sales is declared as the List interface; for serialization to succeed, the list object
     * actually stored must itself be serializable.
     */
    private List<String> sales;
    private String newsId;
    private String newsUrl;
    private int haveActivity;
    /** The dealer's tag (offer text and its condition); a type-1 tag folds open and shut when tapped. */
    public Label label;

    /**
     * Label implements Serializable so a vendor bean holding one can be serialized; if
     * PreferentialBean is not itself Serializable, its fields are not written and it needs an
     * accessible no-argument constructor for reading back.
     */
    public static class Label extends com.ralvadex.carmodel.bean.PreferentialBean implements Serializable {
        public boolean showStatus;

        /** Folds the tag open or shut. */
        public void setShowStatus() {
            // Each call flips the flag: false becomes true and a second call returns it to false,
            // so two calls cancel out.
            showStatus = !showStatus;
        }
    }



    /**
     * The accessors below return and store fields exactly as given, with no checks; a setter
     * accepts null and overwrites any earlier value.
     */
    public String getVenderTypeName() {
        return venderTypeName;
    }
    public void setVenderTypeName(String venderTypeName) {
        this.venderTypeName = venderTypeName;
    }
    public int getHaveActivity() {
        return haveActivity;
    }
    public void setHaveActivity(int haveActivity) {
        this.haveActivity = haveActivity;
    }
    public String getVendorId() {
        return vendorId;
    }
    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
    public int getDealerBizMode() {
        return dealerBizMode;
    }
    public void setDealerBizMode(int dealerBizMode) {
        this.dealerBizMode = dealerBizMode;
    }
    public String getDealerId() {
        return dealerId;
    }
    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
    public String getDealerName() {
        return dealerName;
    }
    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }
    public String getCallCenterNumber() {
        return callCenterNumber;
    }
    public void setCallCenterNumber(String callCenterNumber) {
        this.callCenterNumber = callCenterNumber;
    }
    public int getHaveShop() {
        return haveShop;
    }
    public void setHaveShop(int haveShop) {
        this.haveShop = haveShop;
    }
    public String getNewsId() {
        return newsId;
    }



    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }



    public String getNewsUrl() {
        return newsUrl;
    }



    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }



    public int getCityId() {
        return cityId;
    }



    public void setCityId(int cityId) {
        this.cityId = cityId;
    }



    public String getCarId() {
        return carId;
    }



    public void setCarId(String carId) {
        this.carId = carId;
    }



    public String getCarName() {
        return carName;
    }



    public void setCarName(String carName) {
        this.carName = carName;
    }



    public String getSerialId() {
        return serialId;
    }



    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }



    public String getReferPrice() {
        return referPrice;
    }



    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }



    public String getActPrice() {
        return actPrice;
    }



    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }



    public String getFavPrice() {
        return favPrice;
    }



    public void setFavPrice(String favPrice) {
        this.favPrice = favPrice;
    }



    /**
     * discount and havePresent are ints stored apart from the price strings; nothing here derives
     * discount from referPrice and actPrice.
     */
    public int getDiscount() {
        return discount;
    }



    public void setDiscount(int discount) {
        this.discount = discount;
    }



    public int getHavePresent() {
        return havePresent;
    }



    public void setHavePresent(int havePresent) {
        this.havePresent = havePresent;
    }



    public int getPrePrice() {
        return prePrice;
    }



    public void setPrePrice(int prePrice) {
        this.prePrice = prePrice;
    }



    public String getPreInfo() {
        return preInfo;
    }



    public void setPreInfo(String preInfo) {
        this.preInfo = preInfo;
    }



    public String getStartDateTime() {
        return startDateTime;
    }



    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }



    public String getEndDateTime() {
        return endDateTime;
    }



    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }



    /**
     * Returns whatever was last set, not a count worked out from endDateTime.
     */
    public int getRemainDay() {
        return remainDay;
    }



    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }



    public String getSaleRegion() {
        return saleRegion;
    }



    public void setSaleRegion(String saleRegion) {
        this.saleRegion = saleRegion;
    }



    public String getStoreState() {
        return storeState;
    }



    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }



    public String getUpdateTime() {
        return updateTime;
    }



    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }



    public int getProvinceId() {
        return provinceId;
    }



    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }



    /**
     * Latitude and longitude have separate setters; setting one leaves the other at its previous
     * value, 0.0 if never set.
     */
    public double getMapLat() {
        return mapLat;
    }



    public void setMapLat(double mapLat) {
        this.mapLat = mapLat;
    }



    public double getMapLng() {
        return mapLng;
    }



    public void setMapLng(double mapLng) {
        this.mapLng = mapLng;
    }



    public String getVendorSaleAddress() {
        return vendorSaleAddress;
    }



    public void setVendorSaleAddress(String vendorSaleAddress) {
        this.vendorSaleAddress = vendorSaleAddress;
    }



    public String getDistance() {
        return distance;
    }



    public void setDistance(String distance) {
        this.distance = distance;
    }



    public String getOrderAmount() {
        return orderAmount;
    }



    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }



    public String getAnswerRadio() {
        return answerRadio;
    }



    public void setAnswerRadio(String answerRadio) {
        this.answerRadio = answerRadio;
    }



    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this bean and by any serialized form written later.
     */
    public List<String> getSales() {
        return sales;
    }



    /**
     * Stores the caller's list reference; later changes the caller makes to that list show up
     * here.
     */
    public void setSales(List<String> sales) {
        this.sales = sales;
    }
}
