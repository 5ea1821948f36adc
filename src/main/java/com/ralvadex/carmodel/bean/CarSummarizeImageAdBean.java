/*
 * Holds one image ad entry for a list that works with IBaseBean and ItemViewProvider types: an
 * AdBean, image URL, target URL, an int pid and a state type. The ad, image URL, URL and pid have
 * setters, while stateType and viewProviderClass are only read through getters.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class CarSummarizeImageAdBean implements IBaseBean {
    private AdBean adBean;
    private String imageUrl;
    private int pid;
    /**
     * Initialised to 17 with no setter in this class, so getStateType returns 17 for every
     * instance.
     */
    private int stateType = 17;
    private String url;
    /**
     * Nothing in this class assigns viewProviderClass, so getViewProviderClass returns whatever
     * was set by other means, or null.
     */
    private Class<? extends ItemViewProvider> viewProviderClass;

    public AdBean getAdBean() {
        return adBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStateType() {
        return stateType;
    }

    public String getUrl() {
        return url;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
