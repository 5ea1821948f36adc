package com.ralvadex.libgallery.imp;

import java.io.Serializable;

/**
 * One picture of the gallery: its address and the description shown under it.
 */
public class ImageInfoImp implements Serializable {
    private String url;
    private String descs;

    public ImageInfoImp() {
    }

    public ImageInfoImp(String url, String descs) {
        this.url = url;
        this.descs = descs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }
}
