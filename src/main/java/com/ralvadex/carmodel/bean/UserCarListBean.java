/*
 * Wraps a read-only collection of CarListDataBean entries. Each entry is a listing with brand, car
 * name, city, purchase date, mileage, price, certification, carSource1l, image and detail link.
 * All of these are text and are read only through getters.
 */
package com.ralvadex.carmodel.bean;

import java.util.Collection;

public class UserCarListBean {
    /**
     * Typed Collection<? extends CarListDataBean>, so callers can read entries as CarListDataBean
     * but cannot add to it through this type; iteration order depends on the concrete collection.
     */
    private Collection<? extends CarListDataBean> carListData;

    public Collection<? extends CarListDataBean> getCarListData() {
        return carListData;
    }

    public static class CarListDataBean {
        private String brandName;
        private String buyCarDate;
        private String carCertification;
        private String carDetailUrl;
        private String carName;
        private String carSource1l;
        private String cityName;
        /**
         * Price, mileage and purchase date are display strings rather than numbers, so sorting or
         * comparing them needs parsing.
         */
        private String disPlayPrice;
        private String drivingMileage;
        private String imageURL;

        public String getBrandName() {
            return brandName;
        }

        public String getBuyCarDate() {
            return buyCarDate;
        }

        public String getCarCertification() {
            return carCertification;
        }

        public String getCarDetailUrl() {
            return carDetailUrl;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarSource1l() {
            return carSource1l;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDisPlayPrice() {
            return disPlayPrice;
        }

        public String getDrivingMileage() {
            return drivingMileage;
        }

        public String getImageURL() {
            return imageURL;
        }
    }
}
