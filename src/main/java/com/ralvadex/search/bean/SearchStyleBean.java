package com.ralvadex.search.bean;

/**
 * A style (trim) of the series on a series card: its id, name, year and prices.
 */
public class SearchStyleBean {
    public int carId;
    public String carName;
    public String year;
    public String referPrice;
    public String dealerPrice;
}
