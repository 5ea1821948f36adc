package com.ralvadex.carmodel.bean;

public class CarSummarizeImageAdBean {
    private Object adBean;
    private String imageUrl;
    private String url;

    public Object getAdBean() {
        return adBean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
