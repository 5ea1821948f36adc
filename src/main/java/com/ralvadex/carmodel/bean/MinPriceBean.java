/*
 * serialId is an int while carId and the price are strings.
 */
package com.ralvadex.carmodel.bean;

public class MinPriceBean {
    public String carId;
    public String referTotalPrice;
    public int serialId;
}
