package com.ralvadex.carmodel.bean;

public class SelectCarParamsBean {
    private boolean selected;

    public SelectCarParamsBean(String arg0, String arg1, String arg2) {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
