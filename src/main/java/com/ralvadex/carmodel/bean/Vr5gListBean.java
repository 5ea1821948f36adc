/*
 * Read-only record of one album: album id and name, cover image, series id and name, a reference
 * price as text, and a web link. No setters exist here, so every getter returns null until the
 * object is filled from outside.
 */
package com.ralvadex.carmodel.bean;

public class Vr5gListBean {
    private String albumId;
    private String albumName;
    private String coverUrl;
    private String referPrice;
    private String serialId;
    private String serialName;
    private String vrH5Url;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getCoverUrl() {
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
