/*
 * Carries one delivery address as public fields with getters and setters, with each region level
 * (province, city, district, street) as an id and a name. It is Serializable, and toString gives
 * its JSON form through Gson.
 */
package com.ralvadex.personalcenter.model;

import com.google.gson.Gson;

/**
 * A delivery address: who receives, their mobile, province/city/district/street and the street address; defaultAddress 1 marks the default one.
 */
public class ReceiveAddressListInfo implements java.io.Serializable {
    /**
     * Int fields start at 0 until they are set or filled from data, so a fresh object has id 0 and
     * is not the default.
     */
    public int id;
    public String receiverName;
    public String receiverMobile;
    public int provinceId;
    public String provinceName;
    public int cityId;
    public String cityName;
    public int districtId;
    public String districtName;
    public int streetId;
    public String streetName;
    public String address;
    /**
     * Read only through isDefault and written by no setter, so it changes only when the object is
     * filled from data.
     */
    public int defaultAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getStreetId() {
        return streetId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Only the value 1 counts: 0, 2 or any other number gives false.
     */
    public boolean isDefault() {
        return defaultAddress == 1;
    }

    /** The address as JSON, the form it is kept and handed on in. */
    @Override
    public String toString() {
        // Builds a new Gson on each call and writes every non-transient field under its Java name,
        // for example defaultAddress as "defaultAddress":1. Renaming a field therefore changes the
        // JSON that any reader gets.
        return new Gson().toJson(this);
    }
}
