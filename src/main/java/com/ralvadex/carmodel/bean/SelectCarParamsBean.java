package com.ralvadex.carmodel.bean;

/** One answer of the buying guide handed to the finder: the condition's value, its key and its label. */
public class SelectCarParamsBean {
    private String value;
    private String key;
    private String tip;
    private boolean selected;

    public SelectCarParamsBean(String value, String key, String tip) {
        this.value = value;
        this.key = key;
        this.tip = tip;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
