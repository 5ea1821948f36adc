/*
 * Describes one favorite car series: its id and name as strings, an image, a price range,
 * reduced-price text, a market tag, and two tag lists, one plain and one grouped by type.
 * carMarket and priceRange are public fields; the rest are read through getters.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean.ModelTagsBean;
import java.util.List;

public class CarFavoriteBean {
    /** The series' market tag (e.g. new launch): its text and kind. */
    public CarMarket carMarket;
    public String priceRange;
    private String imageUrl;
    private List<ModelTagsBean> modelTags;
    private List<ModelTagsBean> modelTagsByType;
    private String reducePrice;
    /**
     * The series id is a String here, unlike the int ids of the other series beans, so compare it
     * as text.
     */
    private String serialId;
    private String serialName;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ModelTagsBean> getModelTags() {
        return modelTags;
    }

    public List<ModelTagsBean> getModelTagsByType() {
        return modelTagsByType;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    /**
     * A model tag with an int id, an int type and a text value. value is public, while id and type
     * are read-only.
     */
    public static class ModelTagsBean {
        public String value;
        private int id;
        private int type;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Public text and int kind, the same shape as AdSerialCarBean.CarMarket but a separate type.
     */
    public static class CarMarket {
        public String value;
        public int type;
    }
}
