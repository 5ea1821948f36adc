/*
 * Describes one car series in a price-reduction listing: show name, dealer price, dealer count,
 * decline ratio, image, a market label and tags. The nested CarMarketBean and ModelTagsBean each
 * pair an int with a string value.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean.ModelTagsBean;
import java.util.List;

public class CarReducePriceSearchBean {
    private CarMarketBean carMarket;
    private Object csId;
    private String csShowName;
    /**
     * dealerCount is a String while declineRatio and csId are typed Object, so any arithmetic on
     * them needs parsing or a runtime type check first.
     */
    private String dealerCount;
    private String dealerPrice;
    private Object declineRatio;
    private String image;
    /**
     * The nested ModelTagsBean below shadows the imported SummarizeLikeCarBean.ModelTagsBean
     * within this class, so the list element type is CarReducePriceSearchBean.ModelTagsBean.
     */
    private List<ModelTagsBean> modelTags;

    public CarMarketBean getCarMarket() {
        return carMarket;
    }

    public Object getCsId() {
        return csId;
    }

    public String getCsShowName() {
        return csShowName;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    public Object getDeclineRatio() {
        return declineRatio;
    }

    public String getImage() {
        return image;
    }

    public List<ModelTagsBean> getModelTags() {
        return modelTags;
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
