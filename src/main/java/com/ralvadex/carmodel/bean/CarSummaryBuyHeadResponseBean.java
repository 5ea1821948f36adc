/*
 * Pairs a loan section typed MultiTypeBuyDraroNoDiscountBean with a reduction section typed
 * MultiTypeBuyDraroNoCouponBean, both read-only through getters.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoCouponBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;

public class CarSummaryBuyHeadResponseBean {
    private MultiTypeBuyDraroNoDiscountBean loan;
    private MultiTypeBuyDraroNoCouponBean reduction;

    public MultiTypeBuyDraroNoDiscountBean getLoan() {
        return loan;
    }

    public MultiTypeBuyDraroNoCouponBean getReduction() {
        return reduction;
    }
}
