/*
 * One car style option of the image filter: an int style id, a style name, a nowMsrp price string,
 * transmission-and-gear text, a params key and an int item status. The status codes and the params
 * key are settable, as in the color option.
 */
package com.ralvadex.carmodel.bean;

public class CarImageFilterOfYearBean {
    private int itemStatus;
    private String nowMsrp;
    private String paramsKey;
    private int styleId;
    private String styleName;
    private String tranAndGearNum;
    private int onSaleStatus;

    public int getItemStatus() {
        return itemStatus;
    }

    public String getNowMsrp() {
        return nowMsrp;
    }

    public String getParamsKey() {
        return paramsKey;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getTranAndGearNum() {
        return tranAndGearNum;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setOnSaleStatus(int onSaleStatus) {
        this.onSaleStatus = onSaleStatus;
    }

    public void setParamsKey(String paramsKey) {
        this.paramsKey = paramsKey;
    }
}
