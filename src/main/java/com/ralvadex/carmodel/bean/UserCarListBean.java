package com.ralvadex.carmodel.bean;

import java.util.Collection;

public class UserCarListBean {
    private Collection<? extends CarListDataBean> carListData;

    public Collection<? extends CarListDataBean> getCarListData() {
        return carListData;
    }

    public static class CarListDataBean {
        private String brandName;
        private Object buyCarDate;
        private Object carCertification;
        private String carDetailUrl;
        private String carName;
        private Object carSource1l;
        private String cityName;
        private Object disPlayPrice;
        private String drivingMileage;
        private String imageURL;

        public String getBrandName() {
            return brandName;
        }

        public Object getBuyCarDate() {
            return buyCarDate;
        }

        public Object getCarCertification() {
            return carCertification;
        }

        public String getCarDetailUrl() {
            return carDetailUrl;
        }

        public String getCarName() {
            return carName;
        }

        public Object getCarSource1l() {
            return carSource1l;
        }

        public String getCityName() {
            return cityName;
        }

        public Object getDisPlayPrice() {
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
