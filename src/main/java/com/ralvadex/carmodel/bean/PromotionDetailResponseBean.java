/*
 * Models a promotion detail as a list of cars with their price texts and tags, one news block, and
 * a CarModelCommonVendorBean for the vendor. All fields are private and have getters but no
 * setters. Nothing here fills them, so each getter returns null until the object is filled from
 * outside.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleItemBean;
import java.util.List;

public class PromotionDetailResponseBean {
    private List<CarListBean> carList;
    private NewsInfoBean newsInfo;
    private CarModelCommonVendorBean vendorInfo;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public CarModelCommonVendorBean getVendorInfo() {
        return vendorInfo;
    }

    /**
     * One car entry. Every price is a String, so callers parse or format it themselves, and
     * nothing limits it to a numeric range.
     */
    public static class CarListBean {
        private String actPrice;
        private String carId;
        private String carName;
        private String favPrice;
        private String referPrice;
        /**
         * Tag texts for the car; null until filled, not an empty list.
         */
        private List<String> tags;

        public String getActPrice() {
            return actPrice;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public String getFavPrice() {
            return favPrice;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public List<String> getTags() {
            return tags;
        }
    }

    /**
     * News block with title, content, sale time and remaining days, all as text; remainDay is a
     * String, so any day arithmetic needs parsing first.
     */
    public static class NewsInfoBean {
        private String content;
        private String newsTitle;
        private String remainDay;
        private String saleTime;

        public String getContent() {
            return content;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public String getSaleTime() {
            return saleTime;
        }
    }
}
