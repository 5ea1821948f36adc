package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypePromotionItemBean {
    private NewsBean bean;

    public NewsBean getBean() {
        return bean;
    }

    public Object getcPos() {
        return null;
    }

    public void setBean(NewsBean bean) {
        this.bean = bean;
    }

    public Object setcPos(int value) {
        return null;
    }

    public static class NewsBean {
        private Object newsId;

        public Object getNewsId() {
            return newsId;
        }
    }
}
