/*
 * Holds one price string with its int type, plus csId and csShowName.
 */
package com.ralvadex.carmodel.bean;

public class BottomPriceBean {

    public String price;
    public int priceType;
    public String csId;
    public String csShowName;
}
