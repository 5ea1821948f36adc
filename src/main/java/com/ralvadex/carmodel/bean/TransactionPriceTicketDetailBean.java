/*
 * Holds one public string, invoiceImageUrl, and nothing else.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketDetailBean {
    public String invoiceImageUrl;
}
