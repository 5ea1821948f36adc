package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCarPromotionDescriptionBean {
    private Object newsInfoBean;

    public Object getNewsInfoBean() {
        return newsInfoBean;
    }

    public void setNewsInfoBean(Object newsInfoBean) {
        this.newsInfoBean = newsInfoBean;
    }
}
