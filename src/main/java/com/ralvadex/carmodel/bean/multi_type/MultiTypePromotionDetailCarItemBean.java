package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypePromotionDetailCarItemBean {
    private CarListBean bean;

    public CarListBean getBean() {
        return bean;
    }

    public void setBean(CarListBean bean) {
        this.bean = bean;
    }

    public static class CarListBean {
    }
}
