package com.ralvadex.clues.bean;

import java.io.Serializable;

/**
 * One row of the gift order list: the order and the activity it is for.
 */
public class GiftCouponOrderOverallBean implements Serializable {
    public GiftCouponOrderBean order;
    public GiftCouponBigBean active;
}
