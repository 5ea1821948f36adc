package com.ralvadex.carmodel.bean.summarize;

public class SummarizeCarStyleFilterBean {
    private Object bindView;
    private String filterKey;
    private String keyName;
    private boolean selected;

    public Object getBindView() {
        return bindView;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
