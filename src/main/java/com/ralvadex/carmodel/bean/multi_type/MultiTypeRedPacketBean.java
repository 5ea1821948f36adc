/*
 * Read-only red-packet data: a coupon list and a pay amount, with no setters.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

public class MultiTypeRedPacketBean {
    private List<CouponListBean> couponList;
    /**
     * Typed Object, so its runtime type depends on how it was filled; convert it before any
     * arithmetic.
     */
    private Object payAmount;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public Object getPayAmount() {
        return payAmount;
    }

    public static class CouponListBean {
        /**
         * The amount is kept as a String next to the coupon name, so it must be parsed before
         * computing with it.
         */
        private String couponAmount;
        private String couponName;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponName() {
            return couponName;
        }
    }
}
