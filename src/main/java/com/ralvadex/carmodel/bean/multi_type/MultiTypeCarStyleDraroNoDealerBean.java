/*
 * Wraps one CarModelCommonVendorBean as its own row type, storing and returning the reference
 * unchanged.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeCarStyleDraroNoDealerBean {
    private CarModelCommonVendorBean bean;

    public CarModelCommonVendorBean getBean() {
        return bean;
    }

    public void setBean(CarModelCommonVendorBean bean) {
        this.bean = bean;
    }
}
