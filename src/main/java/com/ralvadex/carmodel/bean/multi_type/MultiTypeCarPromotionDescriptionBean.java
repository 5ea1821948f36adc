/*
 * Wraps one PromotionDetailResponseBean.NewsInfoBean as its own row type. The setter stores the
 * reference as given, and null is accepted.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;

public class MultiTypeCarPromotionDescriptionBean {
    private PromotionDetailResponseBean.NewsInfoBean newsInfoBean;

    public PromotionDetailResponseBean.NewsInfoBean getNewsInfoBean() {
        return newsInfoBean;
    }

    public void setNewsInfoBean(PromotionDetailResponseBean.NewsInfoBean newsInfoBean) {
        this.newsInfoBean = newsInfoBean;
    }
}
