/*
 * Groups car styles by model year: carYearList holds years, each with its styleList, and every
 * field is public and writable.
 */
package com.ralvadex.carmodel.bean;

import java.util.Collection;
import java.util.List;

public class ImageCarStylePickListBean {
    public List<CarYearListBean> carYearList;

    public static class CarYearListBean {
        public String carYear;
        /**
         * The wildcard type lets code read elements as StyleListBean but add nothing except null.
         */
        public Collection<? extends StyleListBean> styleList;

        public static class StyleListBean {
            public String nowMsrp;
            public int saleStatus;
            public String styleId;
            public String styleName;
            public String tranAndGearNum;
        }
    }
}
