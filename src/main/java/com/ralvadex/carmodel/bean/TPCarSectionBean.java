/*
 * One year section: the year text and its groups, each group a named list of TPCarsBean with a
 * sale status read only through a getter.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TPCarSectionBean {
    public String year;
    public List<CarGroup> yearList;

    public static class CarGroup {
        public List<TPCarsBean> carList;
        public String name;
        private int saleStatus;

        public int getSaleStatus() {
            return saleStatus;
        }
    }
}
