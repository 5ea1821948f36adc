/*
 * Holds a dealer's detail response: the vendor itself, its sales staff as shared seller beans, and
 * a list of news items. All three are read through getters.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class CarDealerDetailResponseBean {
    private List<NewsBean> news;
    private List<CarModelSellCommonSellerBean> sales;
    private CarModelCommonVendorBean vendor;

    public List<NewsBean> getNews() {
        return news;
    }

    public List<CarModelSellCommonSellerBean> getSales() {
        return sales;
    }

    public CarModelCommonVendorBean getVendor() {
        return vendor;
    }

    /**
     * A news item: an int id, plus the title, start time and remaining-day text as strings.
     */
    public static class NewsBean {
        private int newsId;
        private String newsTitle;
        private String remainDay;
        private String startTime;

        public int getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
