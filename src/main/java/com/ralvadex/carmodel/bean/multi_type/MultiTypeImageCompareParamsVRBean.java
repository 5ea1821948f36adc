/*
 * Pairs a string item type with a VR URL for a comparison row. Both are stored as given without
 * checks, and null is accepted.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeImageCompareParamsVRBean {
    private String itemType;
    private String vrUrl;

    public String getItemType() {
        return itemType;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }
}
