/*
 * Wraps a list of TransactionPriceTicketBean; the constructor keeps the given list reference
 * itself, so later changes to that list show here.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoiceListBean {
    private List<TransactionPriceTicketBean> priceList;

    public InvoiceListBean(List<TransactionPriceTicketBean> priceList) {
        this.priceList = priceList;
    }

    public List<TransactionPriceTicketBean> getPriceList() {
        return priceList;
    }
}
