package com.ralvadex.clues.bean;

import java.io.Serializable;

/**
 * One coupon of a gift activity: a cash amount (couponType 0) or a gift described by its tip
 * (couponType 1), and its state for the user.
 */
public class GiftCouponBean implements Serializable {
    public int couponType;
    public String couponName;
    public String couponAmount;
    /** 1: an amount in yuan, 2: a discount rate. */
    public int couponAmountType;
    public String couponTip;
    /** "1" to be claimed, "2" claimed. */
    public String couponStatus;
    public String couponStatusName;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponTip() {
        return couponTip;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }
}
