/*
 * Holds a car picked in the pickers and implements ICarBean's five getters on plain public fields.
 * It also carries the brand name, the model year and a cover image address. Gson fills it from the
 * pickers' JSON, accepting other key spellings, and Serializable lets the whole object be passed
 * on.
 */
package com.drarono.viewmodel.carmodel.model;

import com.drarono.viewmodel.carmodel.i.ICarBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A car picked in the car-model module's pickers (their result JSON): brand, series and, when a
 * style was picked, the style and its year.
 */
public class CarBean implements ICarBean, Serializable {
    /**
     * Gson reads masterId from "masterId" or "masterID" but always writes "masterId"; if both keys
     * appear, the one read last wins.
     */
    @SerializedName(value = "masterId", alternate = {"masterID"})
    public String masterId;
    /**
     * With no alternate, only the key "masterName" fills this field.
     */
    public String masterName;
    // the style pickers answer with their CarSummary (mSerierId, mSeriesName, name)
    @SerializedName(value = "serialId", alternate = {"mSerierId"})
    public String serialId;
    @SerializedName(value = "serialName", alternate = {"mSeriesName"})
    public String serialName;
    public String carId;
    /**
     * The key "name" also fills carName, so picker JSON such as {"name": "X"} gives carName "X";
     * when serialized it is written back as "carName".
     */
    @SerializedName(value = "carName", alternate = {"name"})
    public String carName;
    public String year;
    /**
     * There is no setter, so only JSON or direct field access sets the cover image.
     */
    public String coverImageUrl;

    @Override
    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    @Override
    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    @Override
    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
