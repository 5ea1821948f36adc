/*
 * Holds one series row: prices, sale status, name, image and several loosely typed fields. Many
 * values are Object, so callers must check runtime types. saleStatus is a String here, unlike the
 * int in SerialInfo.
 */
package com.ralvadex.carmodel.bean.database;

public class SerialListBean {
    public Object carOwnerPrice;
    public Object dealerCountUnit;
    public Object localPriceRange;
    public Object summaryModelTagsDynamic;
    private String referPrice;
    private String saleStatus;
    /**
     * serialId is an Object, so comparing it with string ids needs a type check or conversion
     * first.
     */
    private Object serialId;
    private String serialName;
    private Object subsidizedReferPrice;
    private Object table;
    private String whiteImg;

    public String getReferPrice() {
        return referPrice;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public Object getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public Object getSubsidizedReferPrice() {
        return subsidizedReferPrice;
    }

    public Object getTable() {
        return table;
    }

    public String getWhiteImg() {
        return whiteImg;
    }
}
