/*
 * One year and month pair as ints, each 0 when absent.
 */
package com.ralvadex.carmodel.bean;

public class MarketNewCarMonthBean {
    private int month;
    private int year;

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
