/*
 * Carries the data for one car-source video: three prefixed URL and size pairs (fhd, hd, sd), a
 * plain url and size, a duration, a unifiedNumber string and a list of TaoChePromptSpotBean. Every
 * scalar is a String stored as received, so durations and sizes are never parsed or checked here.
 * Java serialization of this object works only if the promptSpot list and each of its elements can
 * be serialized too.
 */
package com.ralvadex.taoche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName TaoCheCarVideoBean
 * @Description 车源视频模型
 */

public class TaoCheCarVideoBean implements Serializable{


    /**
     * Kept as text, so comparing or adding durations needs parsing by the caller.
     */
    private String  duration;
    private String fhdSize;
    private String fhdUrl;
    private String hdSize;
    private String hdUrl;
    private String sdSize;
    private String sdUrl;
    private String size;
    private String unifiedNumber;
    /**
     * Separate from the prefixed URLs; nothing here prefers one URL over another or falls back
     * when one is null.
     */
    private String url;
    private List<TaoChePromptSpotBean> promptSpot;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFhdSize() {
        return fhdSize;
    }

    public void setFhdSize(String fhdSize) {
        this.fhdSize = fhdSize;
    }

    public String getFhdUrl() {
        return fhdUrl;
    }

    public void setFhdUrl(String fhdUrl) {
        this.fhdUrl = fhdUrl;
    }

    public String getHdSize() {
        return hdSize;
    }

    public void setHdSize(String hdSize) {
        this.hdSize = hdSize;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getSdSize() {
        return sdSize;
    }

    public void setSdSize(String sdSize) {
        this.sdSize = sdSize;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUnifiedNumber() {
        return unifiedNumber;
    }

    public void setUnifiedNumber(String unifiedNumber) {
        this.unifiedNumber = unifiedNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TaoChePromptSpotBean> getPromptSpot() {
        return promptSpot;
    }

    public void setPromptSpot(List<TaoChePromptSpotBean> promptSpot) {
        this.promptSpot = promptSpot;
    }
}
