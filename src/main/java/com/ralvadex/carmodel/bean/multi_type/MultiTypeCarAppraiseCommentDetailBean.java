/*
 * Wraps one CarModelCommonCommentBean, reachable both as a public field and through its getter and
 * setter. The nested AppraiseRankBean declares nothing.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;

public class MultiTypeCarAppraiseCommentDetailBean {
    public CarModelCommonCommentBean carModelCommonCommentBean;

    public CarModelCommonCommentBean getCarModelCommonCommentBean() {
        return carModelCommonCommentBean;
    }

    public void setCarModelCommonCommentBean(CarModelCommonCommentBean carModelCommonCommentBean) {
        this.carModelCommonCommentBean = carModelCommonCommentBean;
    }

    public static class AppraiseRankBean {
    }
}
