package com.ralvadex.carmodel.bean;

public class MarketNewCarMonthBean {
    private Object month;
    private int year;

    public Object getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
