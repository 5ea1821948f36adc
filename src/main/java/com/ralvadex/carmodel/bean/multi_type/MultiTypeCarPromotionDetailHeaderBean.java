/*
 * Pairs a promotion's NewsInfoBean with a CarModelCommonVendorBean for a header row. Each field
 * has its own setter, so if only one setter was called, the other getter returns null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeCarPromotionDetailHeaderBean {
    private PromotionDetailResponseBean.NewsInfoBean newsInfo;
    private CarModelCommonVendorBean vendorBean;

    public PromotionDetailResponseBean.NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public CarModelCommonVendorBean getVendorBean() {
        return vendorBean;
    }

    public void setNewsInfo(PromotionDetailResponseBean.NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }

    public void setVendorBean(CarModelCommonVendorBean vendorBean) {
        this.vendorBean = vendorBean;
    }
}
