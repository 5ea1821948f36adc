/*
 * Holds a used-car section: a recommended block with a total count, a schema string and a car
 * list, a list of ListBean rows of display strings, and a more string. All fields are public and
 * null or 0 until assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * 二手车信息
 */

public class UsedCarListBean {

    public CommendUsedCarBean commendUsedCar;
    public List<ListBean> list;
    public String more;

    public static class ListBean {
        public String carAddressName;
        public String carDetailsUrl;
        public String carName;
        public String extension;
        public String manufactureYear;
        public String oldCarPriceText;
        public String travelImg;
        public String travelMileage;
    }

    public static class CommendUsedCarBean {
        public int allCount;
        public String carListSchema;
        public List<TaoCheUsedCarListCopyBean> carList;
    }
}
