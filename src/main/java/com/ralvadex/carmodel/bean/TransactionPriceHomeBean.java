package com.ralvadex.carmodel.bean;

public class TransactionPriceHomeBean {
    public int carPriceCount;
    public Object diffPrice;
    public String imageUrl;
    public Object maxCarPrice;
    public Object maxReferPrice;
    public Object minCarPrice;
    public Object minReferPrice;
    public int serialId;
    public String showName;
}
