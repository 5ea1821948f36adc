/*
 * Price summary for one series: price count, minimum and maximum transaction and reference prices
 * as text, a difference, an image and a display name.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceHomeBean {
    public int carPriceCount;
    public String diffPrice;
    public String imageUrl;
    public String maxCarPrice;
    public String maxReferPrice;
    public String minCarPrice;
    public String minReferPrice;
    public int serialId;
    public String showName;
}
