package com.ralvadex.carmodel.bean;

public class YchCouponBean {
    public String amount;
    public Object logo;
    public String murl;
    public Object pbName;
    public String pimg;
}
