/*
 * Holds one invoice's figures for a car: purchasePrice, purchaseTax, vvTax, cinsurance, cardFee,
 * sali and others, plus landingPrice, referPrice, referTotalPrice and diffPrice, all as strings.
 * Amounts must be parsed before any sum, and a missing one is null, not zero. year and showType
 * are ints that read 0 when absent, so 0 cannot be told apart from a missing value.
 */
package com.ralvadex.carmodel.bean;

public class InvoiceDetailBean {
    private String carId;
    private String carName;
    private String cardFee;
    private String cinsurance;
    private String cityName;
    private String diffPrice;
    private String invoiceUrl;
    private String landingPrice;
    private String others;
    private String purchasePrice;
    private String purchaseTax;
    /**
     * purchaseTime is typed Object, so its form is left open; check its runtime type before use.
     */
    private Object purchaseTime;
    private String referPrice;
    private String referTotalPrice;
    private String sali;
    private int showType;
    private String vvTax;
    private int year;

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCardFee() {
        return cardFee;
    }

    public String getCinsurance() {
        return cinsurance;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDiffPrice() {
        return diffPrice;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getLandingPrice() {
        return landingPrice;
    }

    public String getOthers() {
        return others;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getPurchaseTax() {
        return purchaseTax;
    }

    public Object getPurchaseTime() {
        return purchaseTime;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getReferTotalPrice() {
        return referTotalPrice;
    }

    public String getSali() {
        return sali;
    }

    public int getShowType() {
        return showType;
    }

    public String getVvTax() {
        return vvTax;
    }

    public int getYear() {
        return year;
    }
}
