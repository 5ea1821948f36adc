package com.ralvadex.clues.bean;

import java.io.Serializable;

/**
 * The user's order of a gift activity; orderStatus "5" is a closed order.
 */
public class GiftCouponOrderBean implements Serializable {
    public String orderId;
    public String orderStatus;
    public String orderStatusName;
    public String orderTime;

    public String getOrderTime() {
        return orderTime;
    }
}
