package com.ralvadex.carmodel.bean;

import com.drarono.ssp.ad.bean.AdBean;

public class CarSummarizeImageAdBean {
    private AdBean adBean;
    private String imageUrl;
    private String url;

    public AdBean getAdBean() {
        return adBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
