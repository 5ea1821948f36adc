/*
 * Holds one dealer entry from the vendor-list calls: identity, address and phone numbers,
 * coordinates as text, and several price figures, plus public flags that callers set directly.
 * Fields are plain values with getters and setters. getVenderName, getAddr and getDownPrice turn
 * null into an empty string, while the other String getters pass null through.
 */
package com.ralvadex.clues.bean;

public class GetVendorListBean {

    private int id;
    private String name;
    private String venderName;
    private int bmodeType;
    private String addr;
    private String tel;
    private String vs;
    /**
     * price is an int while the finer figures below are doubles; any of these reads 0 when never
     * set, which cannot be told apart from a real zero.
     */
    private int price;
    /**
     * Typed Object, so it holds whatever value was set; callers must check its type before casting
     * it.
     */
    private Object star;
    private String cName;
    private int cid;
    /**
     * Coordinates are kept as text, so code that uses them has to parse them and handle null or
     * malformed values.
     */
    private String longitude;
    private String latitude;
    private String vendorPrice;
    private String tel400;
    private int sortNum;
    private String downPrice;
    private double dealerPrice;
    private double promotePrice;
    private double carAdvPrice;
    private double yhPrice;
    private double subsidyPrice;
    /**
     * Public and mutable with no getters or setters, unlike the private fields above.
     */
    public boolean isTip;
    public boolean isSelect;
    /** 1 for a dealer that raises the dealer picker's default selection to four. */
    public int typeItem;
    /** The dealer's test-drive offer, shown on the booking sheet. */
    public String testDriveText;
    /** The dealer's offer line shown beside its name in the chosen-dealer row. */
    private String showText;

    /**
     * Has no setter and, unlike getVenderName, can return null, so callers must check it before
     * showing it.
     */
    public String getShowText() {
        return showText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns "" for null so text can be set or joined without a null check; the stored field
     * itself stays null.
     */
    public String getVenderName() {
        return venderName==null?"":venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public int getBmodeType() {
        return bmodeType;
    }

    public void setBmodeType(int bmodeType) {
        this.bmodeType = bmodeType;
    }

    public String getAddr() {
        return addr==null?"":addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Object getStar() {
        return star;
    }

    public void setStar(Object star) {
        this.star = star;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVendorPrice() {
        return vendorPrice;
    }

    public void setVendorPrice(String vendorPrice) {
        this.vendorPrice = vendorPrice;
    }

    public String getTel400() {
        return tel400;
    }

    public void setTel400(String tel400) {
        this.tel400 = tel400;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }


    public double getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(double dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getCarAdvPrice() {
        return carAdvPrice;
    }

    public void setCarAdvPrice(double carAdvPrice) {
        this.carAdvPrice = carAdvPrice;
    }

    public double getYhPrice() {
        return yhPrice;
    }

    public void setYhPrice(double yhPrice) {
        this.yhPrice = yhPrice;
    }

    public double getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(double subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public String getDownPrice() {
        return downPrice==null?"":downPrice;
    }

    public void setDownPrice(String downPrice) {
        this.downPrice = downPrice;
    }
}
