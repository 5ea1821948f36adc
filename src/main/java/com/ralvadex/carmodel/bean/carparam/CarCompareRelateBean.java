/*
 * Data holder for a list of related cars, each with carId/carName, csId/csName, a reference price,
 * year type, an image URL and a pvSumNum count.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarCompareRelateBean {

    public List<ListBean> list;


    public static class ListBean {

        public String carId;
        public String carName;
        public String carReferPrice;
        public String carYearType;
        public String csId;
        public String csName;
        public String whiteImageUrl;
        public int pvSumNum;
    }
}
