/*
 * An ad slot's size, area, brand, geo, keyword, model and pid. Each field has only a getter and
 * nothing in this class assigns one, so each reads null until it is filled from outside the class.
 */
package com.drarono.ssp.ad.bean;

public class AdSlot {
    private Object adHeight;
    private Object adWidth;
    private Object areaId;
    private Object brandId;
    private Object geo;
    private String keyword;
    private Object modelId;
    private Object pid;

    public Object getAdHeight() {
        return adHeight;
    }

    public Object getAdWidth() {
        return adWidth;
    }

    public Object getAreaId() {
        return areaId;
    }

    public Object getBrandId() {
        return brandId;
    }

    public Object getGeo() {
        return geo;
    }

    public String getKeyword() {
        return keyword;
    }

    public Object getModelId() {
        return modelId;
    }

    public Object getPid() {
        return pid;
    }
}
