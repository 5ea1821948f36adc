package com.drarono.ssp.ad.bean;

/**
 * One ad slot asked of the ad SDK: the slot (pid, configId), and what narrows the ad (city, car
 * series, page type and id, the slot's own parameter, the size wanted in px).
 */
public class AdRequestBean extends AdInfo {
    public Object configId;
    public Object pid;
    public int serialId;
    public int cityId;
    public String dtype;
    public String pageId;
    public int para = -1;
    public int width;
    public int height;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
