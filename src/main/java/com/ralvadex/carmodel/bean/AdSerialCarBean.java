/*
 * Carries one car series for an ad card: an int id and name, an image, a price range,
 * reduced-price text, model tags and a market label. Values are read through getters only; no
 * setter is declared.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class AdSerialCarBean {
    private CarMarket carMarket;
    private String imageUrl;
    private List<CarSelectConditonTagsBean> modelTags;
    private String priceRange;
    private String reducePrice;
    private int serialId;
    private String serialName;

    public CarMarket getCarMarket() {
        return carMarket;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<CarSelectConditonTagsBean> getModelTags() {
        return modelTags;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    /**
     * Market label pairing an int kind code with its display text, both read-only.
     */
    public static class CarMarket {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
