package com.ralvadex.search.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * A car series found for the keyword: name, picture, price range, sale state, market tag and tags.
 */
public class SearchCarBean extends ExposureItem {

    /**
     * Sale states of saleState.
     */
    public static final int SALE_ON = 0;
    public static final int SALE_WAITING = 1;
    public static final int SALE_STOPPED = 2;

    /**
     * The row kinds a series row is shown as: 0 default, 1 "more", 2 landscape.
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CarTypeAdapter {
    }

    public int serialId;
    public String serialName;
    public String imageUrl;
    public String priceRange;
    public String reducePrice;
    public String enquirySchema;
    public int saleState;
    public CarMarket carMarket;
    public String modelTagsStatic;
    public List<ModelTagsBean> modelTags;
    private int type;

    public int getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOnSale() {
        return saleState == SALE_ON;
    }

    public boolean isWaitingSale() {
        return saleState == SALE_WAITING;
    }

    public boolean isStopSelling() {
        return saleState == SALE_STOPPED;
    }

    /**
     * The tags that have a text, never null.
     */
    public List<ModelTagsBean> getModelTagsByType() {
        List<ModelTagsBean> tags = new ArrayList<>();
        if (modelTags != null) {
            for (ModelTagsBean tag : modelTags) {
                if (tag != null && tag.value != null && tag.value.length() > 0) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    @Override
    public String getId() {
        return String.valueOf(serialId);
    }

    @Override
    public String getTitle() {
        return serialName;
    }

    @Override
    public int getItemType() {
        return 10002;
    }

    /**
     * The market tag: type 1 new on the market, 2 coming soon.
     */
    public static class CarMarket {
        public int type;
        public String value;
    }

    /**
     * A tag of a series; its id picks the colour it is shown in.
     */
    public static class ModelTagsBean {
        public int id;
        public String value;

        public int getId() {
            return id;
        }
    }
}
