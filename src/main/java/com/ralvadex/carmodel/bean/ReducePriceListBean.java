/*
 * Wraps a list of ReducePriceBean entries. Each entry holds car and series ids and names, dealer
 * id and name, a favorable price, a region and a news id, all read only through getters. Nothing
 * here sets the private fields, so every getter returns its Java default, null or 0, until the
 * object is filled from outside. The nested PopupBean holds nothing.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class ReducePriceListBean {
    private ArrayList<ReducePriceBean> list;

    public ArrayList<ReducePriceBean> getList() {
        return list;
    }

    public static class ReducePriceBean {
        private String carId;
        private String carName;
        /**
         * carYearType, diffTime and year are typed Object, so their runtime type depends on what
         * fills them and readers must check it before casting.
         */
        private Object carYearType;
        /**
         * csId is the only numeric id; carId, dealerID and newsId are text.
         */
        private int csId;
        private String csShowName;
        private String dealerID;
        private String dealerName;
        private Object diffTime;
        /**
         * Price kept as text rather than a number.
         */
        private String favorablePrice;
        private String newsId;
        private String saleRegionName;
        private String serialName;
        private Object year;

        public String getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public Object getCarYearType() {
            return carYearType;
        }

        public int getCsId() {
            return csId;
        }

        public String getCsShowName() {
            return csShowName;
        }

        public String getDealerID() {
            return dealerID;
        }

        public String getDealerName() {
            return dealerName;
        }

        public Object getDiffTime() {
            return diffTime;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getSaleRegionName() {
            return saleRegionName;
        }

        public String getSerialName() {
            return serialName;
        }

        public Object getYear() {
            return year;
        }
    }

    public static class PopupBean {
    }
}
