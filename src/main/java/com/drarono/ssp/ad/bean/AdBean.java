/*
 * Mutable bean of ad fields with no logic of its own. Values go in through setters and come out
 * through getters, and AdCallback's success methods hand lists of these beans to pages.
 */
package com.drarono.ssp.ad.bean;

public class AdBean {
    /**
     * Int fields start at 0, so a bean whose brandId, creativeId, pid, serialId, type or tempId
     * was never set reads 0, which looks the same as a real zero.
     */
    private int brandId;
    private String content;
    private int creativeId;
    private String packName;
    private String packUrl;
    /**
     * Holds whatever array setPicUrls was given; the setter neither copies it nor checks it for
     * null, so an unset value reads as null.
     */
    private String[] picUrls;
    private int pid;
    private int serialId;
    private String summary;
    private String title;
    private int type;
    private String url;
    private String videoUrl;
    private String appId;
    private String clickTp;
    private String clickTrack;
    private String dvid;
    private int errorCode;
    private String errorString;
    private int evtType;
    private String exposureTp;
    private ExtData extData;
    private String showTime;
    private int tempId;

    public int getBrandId() {
        return brandId;
    }

    public String getContent() {
        return content;
    }

    public int getCreativeId() {
        return creativeId;
    }

    public String getPackName() {
        return packName;
    }

    public String getPackUrl() {
        return packUrl;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this bean's
     * contents.
     */
    public String[] getPicUrls() {
        return picUrls;
    }

    public int getPid() {
        return pid;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw int as set, with no check against any range of values; it is 0 when never
     * set.
     */
    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setClickTp(String clickTp) {
        this.clickTp = clickTp;
    }

    public void setClickTrack(String clickTrack) {
        this.clickTrack = clickTrack;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreativeId(int creativeId) {
        this.creativeId = creativeId;
    }

    public void setDvid(String dvid) {
        this.dvid = dvid;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setEvtType(int evtType) {
        this.evtType = evtType;
    }

    public void setExposureTp(String exposureTp) {
        this.exposureTp = exposureTp;
    }

    /**
     * Stores the given ExtData reference as is; a null here leaves the field empty without
     * complaint.
     */
    public void setExtData(ExtData extData) {
        this.extData = extData;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    public void setPicUrls(String[] picUrls) {
        this.picUrls = picUrls;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
