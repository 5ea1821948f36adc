/*
 * One nearby city with invoices: id, name, invoiceCount and minCarPrice, all strings, so counts
 * and prices need parsing before comparison.
 */
package com.ralvadex.carmodel.bean;

public class InvoiceAroundCityBean {
    private String cityId;
    private String cityName;
    private String invoiceCount;
    private String minCarPrice;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getInvoiceCount() {
        return invoiceCount;
    }

    public String getMinCarPrice() {
        return minCarPrice;
    }
}
