/*
 * Describes one car brand as a serializable bean made of plain strings, an int state and a
 * selection flag that starts false. Every accessor reads or writes its field directly with no
 * checks, so nulls and any int value pass straight through. The flag is not transient, so it is
 * written along with the brand data when the object is serialized.
 */
package com.ralvadex.taoche.bean;

import java.io.Serializable;

public class TaoCheBrandBean implements Serializable {
    /*品牌Id*/
    private String bs_Id;
    /*品牌名称*/
    private String bs_Name;
    /*品牌状态*/
    private int bs_IsState;
    /**
     * 品牌全拼
     */
    private String bs_UrlSpell;
    /**
     * 品牌logo
     */
    private String logoUrl;
    /**
     * 首字母
     */
    private String firstChar;
    /**
     * 是否选中
     */
    private boolean bs_Select = false;

    /**
     * The only field with a default; it stays false until setBs_Select is called, whatever the
     * other fields hold.
     */
    public boolean isBs_Select() {
        return bs_Select;
    }

    public void setBs_Select(boolean bs_Select) {
        this.bs_Select = bs_Select;
    }

    public String getBs_Id() {
        return bs_Id;
    }

    public void setBs_Id(String bs_Id) {
        this.bs_Id = bs_Id;
    }

    public String getBs_Name() {
        return bs_Name;
    }

    public void setBs_Name(String bs_Name) {
        this.bs_Name = bs_Name;
    }

    /**
     * An int here, so code that compares it with a text state from another bean must convert one
     * side first.
     */
    public int getBs_IsState() {
        return bs_IsState;
    }

    public void setBs_IsState(int bs_IsState) {
        this.bs_IsState = bs_IsState;
    }

    public String getBs_UrlSpell() {
        return bs_UrlSpell;
    }

    public void setBs_UrlSpell(String bs_UrlSpell) {
        this.bs_UrlSpell = bs_UrlSpell;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
