/*
 * Describes one car series in a safety ranking: serial id and name, image, price range, NCAP
 * points, star level, a market label and tags. The nested CarMarketBean and ModelTagsBean each
 * pair an int with a string value.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean.ModelTagsBean;
import java.util.List;

public class CarSafetySearchBean {
    private CarMarketBean carMarket;
    private String imageUrl;
    /**
     * Within this class the nested ModelTagsBean shadows the imported
     * SummarizeLikeCarBean.ModelTagsBean, so this list holds CarSafetySearchBean.ModelTagsBean
     * instances.
     */
    private List<ModelTagsBean> modelTags;
    /**
     * ncapPoints and starLevel are Strings, so sorting or comparing them numerically needs parsing
     * first.
     */
    private String ncapPoints;
    private String priceRange;
    private String serialId;
    private String serialName;
    private String starLevel;

    public CarMarketBean getCarMarket() {
        return carMarket;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ModelTagsBean> getModelTags() {
        return modelTags;
    }

    public String getNcapPoints() {
        return ncapPoints;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public static class CarMarketBean {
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
    }
}
