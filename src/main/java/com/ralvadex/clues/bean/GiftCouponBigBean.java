package com.ralvadex.clues.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A gift activity of a series: its coupons, the price to pay for them and the kind of offer
 * (type 1 a dealer red packet, 2 a loan-partner offer).
 */
public class GiftCouponBigBean implements Serializable {
    public String id;
    public String pId;
    public int type;
    public String serialId;
    public String serialName;
    public String whiteImg;
    public String payAmount;
    /** Shown after a push: claims open the order list. */
    public boolean push;
    public List<GiftCouponBean> couponList;

    public int getType() {
        return type;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<GiftCouponBean> getCouponList() {
        return couponList;
    }
}
