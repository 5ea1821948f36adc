/*
 * Combines an invoice price-list response with a list of nearby cities. Each part sits behind a
 * getter and setter that store and return the reference given.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarModelInvoicePriceListAllBean {
    private InvoicePriceListResponseBean mInvoicePriceList;
    private List<InvoiceAroundCityBean> mAroundCity;

    public InvoicePriceListResponseBean getInvoicePriceList() {
        return mInvoicePriceList;
    }

    public void setInvoicePriceList(InvoicePriceListResponseBean list) {
        mInvoicePriceList = list;
    }

    public List<InvoiceAroundCityBean> getAroundCity() {
        return mAroundCity;
    }

    public void setAroundCity(List<InvoiceAroundCityBean> list) {
        mAroundCity = list;
    }
}
