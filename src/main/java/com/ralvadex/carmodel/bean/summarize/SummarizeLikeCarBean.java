/*
 * Holds one entry of a list of car series: names, prices, tags, images, sale state and dealer
 * count, plus an AdBean and two flags. Some fields have setters and others only getters. Code can
 * therefore set the image, price range, tags, market tag, ad fields, flags, and series id and name
 * of an entry it builds itself, but not, for example, buzzWord or cbName. The nested
 * ModelTagsBean, with id, type and value, serves both as carMarket and as each element of
 * modelTags.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.drarono.ssp.ad.bean.AdBean;
import java.util.List;

public class SummarizeLikeCarBean {
    private String buzzWord;
    /**
     * Typed as the nested ModelTagsBean, not as a separate market class, so the market tag carries
     * an id, a type and a value.
     */
    private ModelTagsBean carMarket;
    private String cbName;
    private String dealerCount;
    private AdBean draronoAdBean;
    private String image;
    private List<ModelTagsBean> modelTags;
    private String referPrice;
    private String referPriceRange;
    /**
     * Has no setter, so saleStatus stays 0 unless it is filled through reflection.
     */
    private int saleStatus;
    private String serialId;
    private String serialName;
    private String whiteImg;
    /**
     * draroNoAD and end are primitives, so both read false until they are set.
     */
    private boolean draroNoAD;
    private boolean end;

    public String getBuzzWord() {
        return buzzWord;
    }

    public ModelTagsBean getCarMarket() {
        return carMarket;
    }

    public String getCbName() {
        return cbName;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public AdBean getDraronoAdBean() {
        return draronoAdBean;
    }

    public String getImage() {
        return image;
    }

    public List<ModelTagsBean> getModelTags() {
        return modelTags;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getReferPriceRange() {
        return referPriceRange;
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

    public String getWhiteImg() {
        return whiteImg;
    }

    public boolean isDraroNoAD() {
        return draroNoAD;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * Replaces the whole market tag, and passing null clears it.
     */
    public void setCarMarket(ModelTagsBean carMarket) {
        this.carMarket = carMarket;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public void setDraroNoAD(boolean draroNoAD) {
        this.draroNoAD = draroNoAD;
    }

    public void setDraronoAdBean(AdBean draronoAdBean) {
        this.draronoAdBean = draronoAdBean;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getModelTags.
     */
    public void setModelTags(List<ModelTagsBean> modelTags) {
        this.modelTags = modelTags;
    }

    public void setReferPriceRange(String referPriceRange) {
        this.referPriceRange = referPriceRange;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public static class ModelTagsBean {
        private int id;
        private String type;
        private String value;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
