package com.ralvadex.carmodel.bean;

public class Vr5gListBean {
    private Object albumId;
    private Object albumName;
    private Object coverUrl;
    private String referPrice;
    private String serialId;
    private String serialName;
    private String vrH5Url;

    public Object getAlbumId() {
        return albumId;
    }

    public Object getAlbumName() {
        return albumName;
    }

    public Object getCoverUrl() {
        return coverUrl;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getVrH5Url() {
        return vrH5Url;
    }
}
