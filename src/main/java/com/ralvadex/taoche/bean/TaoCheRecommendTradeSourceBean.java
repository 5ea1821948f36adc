/*
 * Stores thirteen string fields of one recommended car listing, each reached through a plain
 * getter and setter with no checking or conversion. Every value, including ids, price, year and
 * mileage, stays as the text it was set to and is null until set.
 */
package com.ralvadex.taoche.bean;

public class TaoCheRecommendTradeSourceBean {

    /**
     * Kept as a String here, while TaoCheScreenUsedCarBean.TaoCheRelationCity holds carCityId,
     * ucarId and isDealerAuthorized as int, so code copying between the two types has to convert
     * each of these.
     */
    private String carCityId;
    private String carFullName;
    private String ucarId;
    private String serialID;
    private String cityName;
    private String carName;
    private String carLink;
    private String picLink;
    private String displayPrice;
    private String buyCarYear;
    private String drivingMileage;
    /**
     * A flag held as text; nothing here limits its values, so callers parse and check it
     * themselves.
     */
    private String isDealerAuthorized;
    private String financialPrice;

    public String getFinancialPrice() {
        return financialPrice;
    }

    public void setFinancialPrice(String financialPrice) {
        this.financialPrice = financialPrice;
    }

    public String getCarFullName() {
        return carFullName;
    }

    public void setCarFullName(String carFullName) {
        this.carFullName = carFullName;
    }

    public String getUcarId() {
        return ucarId;
    }

    public void setUcarId(String ucarId) {
        this.ucarId = ucarId;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarLink() {
        return carLink;
    }

    public void setCarLink(String carLink) {
        this.carLink = carLink;
    }

    public String getPicLink() {
        return picLink;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getBuyCarYear() {
        return buyCarYear;
    }

    public void setBuyCarYear(String buyCarYear) {
        this.buyCarYear = buyCarYear;
    }

    public String getDrivingMileage() {
        return drivingMileage;
    }

    public void setDrivingMileage(String drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public String getIsDealerAuthorized() {
        return isDealerAuthorized;
    }

    public void setIsDealerAuthorized(String isDealerAuthorized) {
        this.isDealerAuthorized = isDealerAuthorized;
    }

    public String getCarCityId() {
        return carCityId;
    }

    public void setCarCityId(String carCityId) {
        this.carCityId = carCityId;
    }
}
