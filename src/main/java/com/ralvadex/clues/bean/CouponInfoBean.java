package com.ralvadex.clues.bean;

/**
 * A coupon activity offered on a price-ask sheet.
 */
public class CouponInfoBean {
    public String activityName;
    public String appId;
    public String couponValue;
}
