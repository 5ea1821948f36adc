/*
 * Wraps a CarModelCommonVendorBean with a showSellerContent flag. Both have getters and setters,
 * and the flag starts false while the bean starts null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeBuyDraroNoDealerBean {
    private CarModelCommonVendorBean bean;
    private boolean showSellerContent;

    public CarModelCommonVendorBean getBean() {
        return bean;
    }

    public boolean isShowSellerContent() {
        return showSellerContent;
    }

    public void setBean(CarModelCommonVendorBean bean) {
        this.bean = bean;
    }

    public void setShowSellerContent(boolean showSellerContent) {
        this.showSellerContent = showSellerContent;
    }
}
