package com.ralvadex.carmodel.bean;

public class MinPriceBean {
    public CharSequence carId;
    public String referTotalPrice;
    public int serialId;
}
