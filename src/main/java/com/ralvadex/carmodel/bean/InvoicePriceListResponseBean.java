/*
 * Holds an invoice price list string, a trim name and an int flag.
 */
package com.ralvadex.carmodel.bean;

public class InvoicePriceListResponseBean {

    private String priceList;
    private String invoiceTrimName;
    private int flag;

    /**
     * Never returns null: an unset or null priceList reads as an empty string, so callers can call
     * isEmpty() or length() directly.
     */
    public String getPriceList() {
        return priceList == null ? "" : priceList;
    }

    public void setPriceList(String priceList) {
        this.priceList = priceList;
    }

    /**
     * Same null-to-empty rule as getPriceList.
     */
    public String getInvoiceTrimName() {
        return invoiceTrimName == null ? "" : invoiceTrimName;
    }

    public void setInvoiceTrimName(String invoiceTrimName) {
        this.invoiceTrimName = invoiceTrimName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
