/*
 * Wraps one PromotionDetailResponseBean.CarListBean as a car row in a promotion detail, storing
 * the reference as given.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;

public class MultiTypePromotionDetailCarItemBean {
    private PromotionDetailResponseBean.CarListBean bean;

    public PromotionDetailResponseBean.CarListBean getBean() {
        return bean;
    }

    public void setBean(PromotionDetailResponseBean.CarListBean bean) {
        this.bean = bean;
    }
}
