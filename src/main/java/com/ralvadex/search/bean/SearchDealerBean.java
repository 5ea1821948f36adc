package com.ralvadex.search.bean;

/**
 * A dealer of the series on a series card: name, address, its lowest price and phone.
 */
public class SearchDealerBean {
    public String dealerId;
    public String dealerName;
    public String address;
    public String price;
    public String tel;
}
