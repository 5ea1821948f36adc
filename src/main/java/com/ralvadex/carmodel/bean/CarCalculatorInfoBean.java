/*
 * Carries the inputs for a car cost calculation: prices, fuel type, seat count, displacement,
 * taxes and the insured amounts for several insurance lines. Values stored as strings, such as
 * seatNum and exhaustforfloat, are parsed on each read, and empty text reads as zero. The insured
 * amounts start from field defaults, which the full constructor or the setters replace.
 */
package com.ralvadex.carmodel.bean;

import android.text.TextUtils;

public class CarCalculatorInfoBean {
    private String referPrice;//指导价
    private int nakedPrice;//裸车价
    private String fuelType;
    private String seatNum;
    private String exhaustforfloat;
    private String engine;//排气量
    private String traveltax ;//车船税
    private float travePerTax;
    private double purchasetax ;
    /**
     * Kept as a string flag that starts as "FALSE" rather than null.
     */
    private String isGuoChan = "FALSE";
    /*
      第三者责任险保额
     */
    private int mThirdInsuredAmount = 200000;
    private int mCarNickInsureAmount = 5000;
    /*
      司机座位险
     */
    private int mDriverInsureAmount = 20000;
    /*
      乘客座位险
     */
    private int mPassengerInsureAmount = 20000;
    /*
      玻璃单独破碎（国产0无，1有；进口0，无，1有）
     */
    private int mGlassType;
    /*
     车型id
     */
    private int carID;

    /**
     * Leaves every field at its declared default, so the insured amounts read 200000, 5000, 20000
     * and 20000, and nakedPrice reads 0.
     */
    public CarCalculatorInfoBean() {
    }

    /**
     * Sets everything except nakedPrice, engine, the taxes, isGuoChan and carID. referPrice is
     * assigned directly, so setReferPrice's side effect does not run and nakedPrice stays 0.
     */
    public CarCalculatorInfoBean(String referPrice, String fuelType, String seatNum, String exhaustforfloat, int mThirdInsuredAmount, int mCarNickInsureAmount, int mDriverInsureAmount, int mPassengerInsureAmount, int mGlassType) {
        this.referPrice = referPrice;
        this.fuelType = fuelType;
        this.seatNum = seatNum;
        this.exhaustforfloat = exhaustforfloat;
        this.mThirdInsuredAmount = mThirdInsuredAmount;
        this.mCarNickInsureAmount = mCarNickInsureAmount;
        this.mDriverInsureAmount = mDriverInsureAmount;
        this.mPassengerInsureAmount = mPassengerInsureAmount;
        this.mGlassType = mGlassType;

    }

    public String getReferPrice() {
        return referPrice;
    }

    /**
     * Also sets nakedPrice to 100000 regardless of referPrice, so any call to setNakedPrice must
     * come after this setter or it is overwritten.
     */
    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
        int naked = Integer.valueOf("100000");
        setNakedPrice(naked);
    }

    public int getNakedPrice() {
        return nakedPrice;
    }

    public void setNakedPrice(int nakedPrice) {
        this.nakedPrice = nakedPrice;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Parses seatNum on every call: "5" gives 5, null or empty gives 0, and non-numeric text
     * throws NumberFormatException.
     */
    public int getSeatNum() {
        int seatNumber = 0;
        if (!TextUtils.isEmpty(seatNum)) {
            seatNumber = Integer.valueOf(seatNum);
        }
        return seatNumber;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * Parses the same way for a float: "1.5" gives 1.5f, null or empty gives 0.0f, and malformed
     * text throws NumberFormatException.
     */
    public float getExhaustforfloat() {
        float exhaustNum = 0.0f;
        if (!TextUtils.isEmpty(exhaustforfloat)) {
            exhaustNum = Float.valueOf(exhaustforfloat);
        }
        return exhaustNum;
    }

    public void setExhaustforfloat(String exhaustforfloat) {
        this.exhaustforfloat = exhaustforfloat;
    }

    public int getThirdInsuredAmount() {
        return mThirdInsuredAmount;
    }

    public void setThirdInsuredAmount(int mThirdInsuredAmount) {
        this.mThirdInsuredAmount = mThirdInsuredAmount;
    }

    public int getCarNickInsureAmount() {
        return mCarNickInsureAmount;
    }

    public void setCarNickInsureAmount(int mCarNickInsureAmount) {
        this.mCarNickInsureAmount = mCarNickInsureAmount;
    }

    public int getDriverInsureAmount() {
        return mDriverInsureAmount;
    }

    public void setDriverInsureAmount(int mDriverInsureAmount) {
        this.mDriverInsureAmount = mDriverInsureAmount;
    }

    public int getPassengerInsureAmount() {
        return mPassengerInsureAmount;
    }

    public void setPassengerInsureAmount(int mPassengerInsureAmount) {
        this.mPassengerInsureAmount = mPassengerInsureAmount;
    }

    public int getGlassType() {
        return mGlassType;
    }

    public void setGlassType(int mGlassType) {
        this.mGlassType = mGlassType;
    }

    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }

    public String getIsGuoChan() {
        return isGuoChan;
    }

    public void setIsGuoChan(String isGuoChan) {
        this.isGuoChan = isGuoChan;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getTraveltax() {
        return traveltax;
    }

    public void setTraveltax(String traveltax) {
        this.traveltax = traveltax;
    }

    public float getTravePerTax() {
        return travePerTax;
    }

    public void setTravePerTax(float travePerTax) {
        this.travePerTax = travePerTax;
    }

    public double getPurchasetax() {
        return purchasetax;
    }

    public void setPurchasetax(double purchasetax) {
        this.purchasetax = purchasetax;
    }

}
