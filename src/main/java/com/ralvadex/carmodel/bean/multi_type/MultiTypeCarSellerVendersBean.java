package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeCarSellerVendersBean {
    private VendorBean bean;

    public VendorBean getBean() {
        return bean;
    }

    public void setBean(VendorBean bean) {
        this.bean = bean;
    }

    public static class VendorBean {
    }
}
