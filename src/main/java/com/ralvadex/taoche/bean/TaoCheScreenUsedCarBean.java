/*
 * Groups a screening result into carinfo, holding page and item counts with the car list, plus
 * lists of hot series and related-city cars; every member is a public field with no logic.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheScreenUsedCarBean {

    public TaoCheScreenCarInfo carinfo;
    public List<TaoCheHotSerialCar> hotSerialsList;
    public List<TaoCheRelationCity> relationCityList;

    public static class TaoCheRelationCity {
        public String cpwt;
        public int isDealerAuthorized;
        public String picLink;
        public String carName;
        public String carLink;
        public String buyCarYear;
        public String drivingMileage;
        public String cityName;
        public int ucarId;
        public String displayPrice;
        public int carCityId;
        public String carFullName;
        public String vipwt;
    }

    public static class TaoCheHotSerialCar {
        public String imageUrl;
        public String serialName;
        public int serialId;
        public String carPriceRange;
    }

    public static class TaoCheScreenCarInfo {
        /**
         * Both counts are int and default to 0, so unset counts read as zero pages and zero cars,
         * the same as an empty result.
         */
        public int totalPage;
        public int count;
        public List<TaoCheUsedCarListBean> carList;
    }
}
