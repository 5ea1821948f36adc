/*
 * Names a group of car summaries. The nested CarInfo holds one car's display and sale fields;
 * every field is text except supportType and carPV.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.database.model.CarSummary;

import java.util.List;

public class CarGroupBean {
    public String name;
    public List<CarSummary> carList;

    public static class CarInfo {
        public int supportType;//0：无分享功能，1：支持多车，2：支持一车多款
        public int carPV;
        public String carImg;
        public String mallPrice;
        public String name;
        public String referPrice;
        public String taxRelief;
        public String carLink;
        public String year;
        public String trans;
        public String saleState;
        public String minPrice;
        public String carId;
        /**
         * isSupport, isTax and the sale-status fields are strings, not booleans or ints, so their
         * values come through exactly as given.
         */
        public String isSupport;
        public String isTax;
        public String importType;
        public String newSaleStatus;
        public String filterKey;
    }
}
