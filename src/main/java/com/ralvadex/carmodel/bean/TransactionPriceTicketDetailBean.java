package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketDetailBean {
    public CharSequence invoiceImageUrl;
}
