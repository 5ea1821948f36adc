/*
 * Holds a parsed used-car search result: a page of screened cars with paging totals, a list of hot
 * series and a list of related-city listings. Every nested class is a plain public-field holder
 * with no behaviour. The screened car type extends the shared base bean and owns its own label
 * list. Prices, mileage and dates stay as strings, while ids and counts are a mix of strings and
 * ints, so readers must convert them where numbers are needed.
 */
package com.ralvadex.carmodel.bean.taoche;

import com.ralvadex.taoche.bean.TaoCheBaseBean;

import java.util.List;

public class TaoCheScreenUsedCarBean {

    public TaoCheScreenCarInfo carinfo;
    public List<TaoCheHotSerialCar> hotSerialsList;
    public List<TaoCheRelationCity> relationCityList;


    public static class TaoCheScreenCarInfo {

        /**
         * Paging totals reported alongside carList; neither is derived from the list size.
         */
        public int totalPage;
        public int count;
        public List<TaoCheScreenCar> carList;

        public static class TaoCheScreenCar extends TaoCheBaseBean {

            public String ucarID;
            public String brandID;
            public String brandName;
            public String mainBrandId;
            public String mainBrandName;
            public String carID;
            public String carName;
            public String drivingMileage;//行驶里程
            public String buyCarDate_New;
            public String newCarPrice; // 新车原价
            public String disPlayPrice;  //展示给用户的价格
            public String cityName;
            public String provinceID;
            public String provinceName;
            public String cityID;
            public String carFullName;
            public String ucarSerialNumber;
            /**
             * Labels attached to one car, each pairing display text with an int type.
             */
            public List<TaoCheCarLstLable> lstLable;
            public String imageURL;
            /**
             * An int field, not a getter; code reads and writes it directly.
             */
            public int getReferPrice;

            public static class TaoCheCarLstLable {
                public String labelText;
                public int type;
            }

        }


    }


    /**
     * One hot series entry: numeric id, name, image address and a price range kept as display
     * text.
     */
    public static class TaoCheHotSerialCar {
        public int serialId;
        public String serialName;
        public String imageUrl;
        public String carPriceRange;
    }


    /**
     * One listing from a related city. carCityId and ucarId are ints, while price, mileage and
     * year stay strings as received.
     */
    public static class TaoCheRelationCity {
        public String picLink;
        public String carName;
        public String carFullName;
        public String carLink;
        public String buyCarYear;
        public String drivingMileage;
        public String cityName;
        public int carCityId;
        public String displayPrice;
        public int ucarId;
        public int isDealerAuthorized;//是否是车商

        public String cpwt; //车商文字
        public String vipwt; //个人用户看到的底部文字
    }
}
