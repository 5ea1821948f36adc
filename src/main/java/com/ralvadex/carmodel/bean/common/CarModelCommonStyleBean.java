/*
 * Summarizes a car series for display: market status, model tags, price range, reduced price and
 * name, plus an image URL and series id that only getters expose. CarMarketBean pairs a type code
 * with a value, and ModelTagsBean pairs an id with a text value.
 */
package com.ralvadex.carmodel.bean.common;

import java.util.List;

public class CarModelCommonStyleBean {
    public CarMarketBean carMarket;
    public List<CarModelCommonStyleBean.ModelTagsBean> modelTags;
    public String priceRange;
    public String reducePrice;
    public String serialName;
    private String imageUrl;
    private String serialId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public static class CarMarketBean {
        public int type;
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class ModelTagsBean {
        public int id;
        public String value;
    }
}
