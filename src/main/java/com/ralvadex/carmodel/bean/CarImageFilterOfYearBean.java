package com.ralvadex.carmodel.bean;

public class CarImageFilterOfYearBean {
    private int itemStatus;
    private Object nowMsrp;
    private String paramsKey;
    private int styleId;
    private Object styleName;
    private Object tranAndGearNum;
    private int onSaleStatus;

    public int getItemStatus() {
        return itemStatus;
    }

    public Object getNowMsrp() {
        return nowMsrp;
    }

    public String getParamsKey() {
        return paramsKey;
    }

    public int getStyleId() {
        return styleId;
    }

    public Object getStyleName() {
        return styleName;
    }

    public Object getTranAndGearNum() {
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
