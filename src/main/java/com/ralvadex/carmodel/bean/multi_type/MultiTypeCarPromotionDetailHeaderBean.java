package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeCarPromotionDetailHeaderBean {
    private NewsInfoBean newsInfo;
    private CarModelCommonVendorBean vendorBean;

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public CarModelCommonVendorBean getVendorBean() {
        return vendorBean;
    }

    public void setNewsInfo(NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }

    public void setVendorBean(CarModelCommonVendorBean vendorBean) {
        this.vendorBean = vendorBean;
    }

    public static class NewsInfoBean {
    }
}
