/*
 * Describes one car series in a filter list as a serializable bean of plain fields with getters
 * and setters. Almost every field is a String, including the state values and the price range, so
 * nothing is parsed or checked here. carSourceCount is the only int, and cs_Select is the only
 * boolean and starts false. The selection flag is not transient, so it is serialized along with
 * the data.
 */
package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * 筛选车系列表
 */

public class TaoCheFilterSerialBean implements Serializable {
    /**
     * 车系Id
     */
    private String csId;
    /**
     * 车系名称
     */
    private String csName;
    /**
     * 车系展示名称
     */
    private String csShowName;

    private String cbName;
    /**
     * 厂商国别
     */
    private String cpCountry;
    /**
     * 车系级别
     */
    private String csCarLevel;
    /**
     * 车系销售状态
     */
    private String csSaleState;
    /**
     * 车系图片
     */
    private String imageUrl;
    /**
     * 车系价格
     */
    private String carPriceRange;
    /**
     * 二手车数量
     */
    private int carSourceCount;

    /**
     * A text id, so compare it with equals rather than ==.
     */
    private String cbId;

    /**
     * Held as a String here, unlike the int bs_IsState in TaoCheBrandBean, so checks against it
     * must compare text.
     */
    private String isState;
    /**
     * 全部拼音
     */
    private String allSpell;

    /**
     * Also text; nothing relates it to isState.
     */
    private String brandState;

    /**
     * Kept as text and never checked against any TaoCheBrandBean id; matching a series to its
     * brand is left to callers.
     */
    private String bsId;

    /**
     * 选择状态
     */
    private boolean cs_Select = false;

    /**
     * Starts false for every new instance and changes only through setCs_Select.
     */
    public boolean isCs_Select() {
        return cs_Select;
    }

    public void setCs_Select(boolean cs_Select) {
        this.cs_Select = cs_Select;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCsShowName() {
        return csShowName;
    }

    public void setCsShowName(String csShowName) {
        this.csShowName = csShowName;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public String getCbName() {
        return cbName;
    }

    public void setCbName(String cbName) {
        this.cbName = cbName;
    }

    public String getBsId() {
        return bsId;
    }

    public void setBsId(String bsId) {
        this.bsId = bsId;
    }

    public String getIsState() {
        return isState;
    }

    public void setIsState(String isState) {
        this.isState = isState;
    }

    public String getAllSpell() {
        return allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public String getBrandState() {
        return brandState;
    }

    public void setBrandState(String brandState) {
        this.brandState = brandState;
    }

    public String getCpCountry() {
        return cpCountry;
    }

    public void setCpCountry(String cpCountry) {
        this.cpCountry = cpCountry;
    }

    public String getCsCarLevel() {
        return csCarLevel;
    }

    public void setCsCarLevel(String csCarLevel) {
        this.csCarLevel = csCarLevel;
    }

    public String getCsSaleState() {
        return csSaleState;
    }

    public void setCsSaleState(String csSaleState) {
        this.csSaleState = csSaleState;
    }

    /**
     * Kept as one string, so the low and high prices are not available separately without parsing.
     */
    public String getCarPriceRange() {
        return carPriceRange;
    }

    public void setCarPriceRange(String carPriceRange) {
        this.carPriceRange = carPriceRange;
    }

    /**
     * Reads 0 when never set, which looks the same as a series with no used cars.
     */
    public int getCarSourceCount() {
        return carSourceCount;
    }

    public void setCarSourceCount(int carSourceCount) {
        this.carSourceCount = carSourceCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
