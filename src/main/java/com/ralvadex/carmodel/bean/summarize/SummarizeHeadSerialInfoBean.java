/*
 * Holds the head data of a car series page: brand and series names, prices, dealer count, images,
 * list links, share text and sale state. The outer class offers only getters, so its fields can be
 * filled only through reflection. The nested ModelTagsBean, by contrast, also has setters.
 * CarMarket pairs an int type with a text value, and each ModelTagsBean pairs an int id with a
 * text value for one tag of the series.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeHeadSerialInfoBean {
    private String brandName;
    private String buzzWord;
    private CarMarket carMarket;
    private String carOwnerPrice;
    private String dealerCount;
    private String image;
    private String invoiceTrimId;
    private String localPriceRange;
    private String logoUrl;
    /**
     * Declared as Object, so its runtime type is whatever filled it, and callers must check the
     * type before casting.
     */
    private Object masterId;
    /**
     * Stays null when not filled, so check it for null before iterating.
     */
    private List<ModelTagsBean> modelTags;
    private String popularListUrl;
    private String referPriceRange;
    private String safeListUrl;
    private String saleListUrl;
    /**
     * Stays 0 when not filled, so a missing value cannot be told apart from a real 0.
     */
    private int saleStatus;
    private String serialId;
    private String serialName;
    private String shareH5Content;
    private String shareH5Link;
    private String shareH5Title;
    /**
     * Stays false when not filled, which reads the same as an explicit false.
     */
    private boolean onMarket;

    public String getBrandName() {
        return brandName;
    }

    public String getBuzzWord() {
        return buzzWord;
    }

    public CarMarket getCarMarket() {
        return carMarket;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public String getImage() {
        return image;
    }

    public String getInvoiceTrimId() {
        return invoiceTrimId;
    }

    public String getLocalPriceRange() {
        return localPriceRange;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Object getMasterId() {
        return masterId;
    }

    public List<ModelTagsBean> getModelTags() {
        return modelTags;
    }

    public String getPopularListUrl() {
        return popularListUrl;
    }

    public String getReferPriceRange() {
        return referPriceRange;
    }

    public String getSafeListUrl() {
        return safeListUrl;
    }

    public String getSaleListUrl() {
        return saleListUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getShareH5Content() {
        return shareH5Content;
    }

    public String getShareH5Link() {
        return shareH5Link;
    }

    public String getShareH5Title() {
        return shareH5Title;
    }

    public boolean isOnMarket() {
        return onMarket;
    }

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

    public static class ModelTagsBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
