/*
 * One import brand: id, name and logo are read-only; group and showInitial are public fields any
 * code may set.
 */
package com.ralvadex.carmodel.bean;

public class ImportBrandBean {
    public String group;
    public boolean showInitial;
    private String brandId;
    private String brandName;
    private String logoUrl;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
