package com.ralvadex.carmodel.bean;

public class InvoiceDetailBean {
    private String carId;
    private String carName;
    private CharSequence cardFee;
    private CharSequence cinsurance;
    private String cityName;
    private CharSequence diffPrice;
    private String invoiceUrl;
    private CharSequence landingPrice;
    private CharSequence others;
    private CharSequence purchasePrice;
    private CharSequence purchaseTax;
    private Object purchaseTime;
    private CharSequence referPrice;
    private CharSequence referTotalPrice;
    private CharSequence sali;
    private int showType;
    private CharSequence vvTax;
    private int year;

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public CharSequence getCardFee() {
        return cardFee;
    }

    public CharSequence getCinsurance() {
        return cinsurance;
    }

    public String getCityName() {
        return cityName;
    }

    public CharSequence getDiffPrice() {
        return diffPrice;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public CharSequence getLandingPrice() {
        return landingPrice;
    }

    public CharSequence getOthers() {
        return others;
    }

    public CharSequence getPurchasePrice() {
        return purchasePrice;
    }

    public CharSequence getPurchaseTax() {
        return purchaseTax;
    }

    public Object getPurchaseTime() {
        return purchaseTime;
    }

    public CharSequence getReferPrice() {
        return referPrice;
    }

    public CharSequence getReferTotalPrice() {
        return referTotalPrice;
    }

    public CharSequence getSali() {
        return sali;
    }

    public int getShowType() {
        return showType;
    }

    public CharSequence getVvTax() {
        return vvTax;
    }

    public int getYear() {
        return year;
    }
}
