package com.ralvadex.carmodel.bean;

/** Other invoices of the car: the price list comes encrypted (CipherUtils.decryptSecondary). */
public class InvoiceEncryptListBean {
    private String priceList;

    public String getPriceList() {
        return priceList;
    }
}
