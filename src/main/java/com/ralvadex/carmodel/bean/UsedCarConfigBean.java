package com.ralvadex.carmodel.bean;

/** One choice of the used-car list's age or mileage filter: its label and range [lValue, hValue]. */
public class UsedCarConfigBean {
    public int hValue;
    public boolean isSelect;
    public String key;
    public int lValue;

    public UsedCarConfigBean(String key, int lValue, int hValue, boolean isSelect) {
        this.key = key;
        this.lValue = lValue;
        this.hValue = hValue;
        this.isSelect = isSelect;
    }
}
