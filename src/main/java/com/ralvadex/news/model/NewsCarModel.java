package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/**
 * A car series card of a news row (recommended cars, cars in an article): picture, name, price,
 * a tag, whether it is on sale (saleState "1"), the page it opens (schema), the recommender's
 * parameters (rc_para, reported back), or an ad in its place (mAdBean).
 */
public class NewsCarModel implements java.io.Serializable {
    public int serialId;
    public String serialName;
    public String pic_url;
    public String price;
    public String tag;
    /** "1" on sale. */
    public String saleState;
    /** The user's favourite state of the series (1 favourite). */
    public int status;
    public String schema;
    public Object rc_para;
    public AdBean mAdBean;

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String picUrl) {
        this.pic_url = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(CharSequence tag) {
        this.tag = tag == null ? null : tag.toString();
    }
}
