package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDealerDetailResponseBean;

/** A dealer's promotion row; cPos is its place in the list, counted from 1. */
public class MultiTypePromotionItemBean {
    private CarDealerDetailResponseBean.NewsBean bean;
    private int cPos;

    public CarDealerDetailResponseBean.NewsBean getBean() {
        return bean;
    }

    public int getcPos() {
        return cPos;
    }

    public void setBean(CarDealerDetailResponseBean.NewsBean bean) {
        this.bean = bean;
    }

    public void setcPos(int cPos) {
        this.cPos = cPos;
    }
}
