/*
 * A summarize image-ad row holding an AdBean from the ad library, an image URL, a target URL and a
 * pid, each stored as given.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.drarono.ssp.ad.bean.AdBean;

public class MultiTypeSummarizeImageAdBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    /**
     * Stored by reference, and null if setAdBean was never called.
     */
    private AdBean adBean;
    private String imageUrl;
    /**
     * Shadows the base field. The getter and setter here both use this copy, so the base class
     * field stays 0.
     */
    private int summarizeType;
    private String url;
    private int pid;

    public AdBean getAdBean() {
        return adBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSummarizeType() {
        return summarizeType;
    }

    public String getUrl() {
        return url;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
