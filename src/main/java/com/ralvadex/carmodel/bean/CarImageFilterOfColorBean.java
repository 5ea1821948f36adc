/*
 * One color option of the image filter: an int id, a name, RGB text, a params key and an int item
 * status. itemStatus, paramsKey and onSaleStatus are settable, so the filter can mark an option's
 * state after loading.
 */
package com.ralvadex.carmodel.bean;

public class CarImageFilterOfColorBean {
    private int colorId;
    private String colorName;
    private String colorRgb;
    private int itemStatus;
    private String paramsKey;
    private int onSaleStatus;

    public int getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorRgb() {
        return colorRgb;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public String getParamsKey() {
        return paramsKey;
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
