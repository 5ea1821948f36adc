/*
 * Holds one car-series row: numeric ids, names, link and cover image, status, weight, spelling,
 * price range, dealer count, a size, an upload timestamp and a list of tag beans. It is a plain
 * mutable bean. Every getter returns its field as stored and every setter overwrites it, with no
 * checks, defaults or null handling, so unset values read back as 0, false or null.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarSerialArBean {
    private int csId;
    private int cbId;
    private int bsId;
    /**
     * Stored and returned as given; nothing in the class ties it to the length of modelTags or any
     * other list.
     */
    private int size;
    private String csName;
    private String bsName;
    private String bsEName;
    private String url;
    private int status;
    private int weight;
    private String spell;
    private int isState;  // 生产状态
    private String referPriceRange;  // 厂商指导价
    private String whiteCoverUrl;  // 白色封面图
    /**
     * Handed out by reference from getModelTags, so a caller that changes the returned list
     * changes this bean's list; null until set.
     */
    private List<CarSelectConditonTagsBean> modelTags;
    /**
     * Exposed through isBrand() and setBrand(). Tools that map by accessors see a property named
     * brand, while tools that map by field name see isBrand.
     */
    private boolean isBrand;
    /**
     * 经销商数量
     */
    private String dealerCount;
    /**
     * Kept as a long with no unit conversion, so whatever scale the writer uses is returned
     * unchanged.
     */
    private long uploadTime;

    public int getCsId() {
        return csId;
    }

    public void setCsId(int csId) {
        this.csId = csId;
    }

    public int getCbId() {
        return cbId;
    }

    public void setCbId(int cbId) {
        this.cbId = cbId;
    }

    public int getBsId() {
        return bsId;
    }

    public void setBsId(int bsId) {
        this.bsId = bsId;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getBsEName() {
        return bsEName;
    }

    public void setBsEName(String bsEName) {
        this.bsEName = bsEName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public int getIsState() {
        return isState;
    }

    public void setIsState(int isState) {
        this.isState = isState;
    }

    public String getReferPriceRange() {
        return referPriceRange;
    }

    public void setReferPriceRange(String referPriceRange) {
        this.referPriceRange = referPriceRange;
    }

    public String getWhiteCoverUrl() {
        return whiteCoverUrl;
    }

    public void setWhiteCoverUrl(String whiteCoverUrl) {
        this.whiteCoverUrl = whiteCoverUrl;
    }

    public List<CarSelectConditonTagsBean> getModelTags() {
        return modelTags;
    }

    public void setModelTags(List<CarSelectConditonTagsBean> modelTags) {
        this.modelTags = modelTags;
    }

    // 是否为品牌条目
    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
