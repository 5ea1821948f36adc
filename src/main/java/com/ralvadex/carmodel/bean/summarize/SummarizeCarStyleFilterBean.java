/*
 * A filter option for summarize car styles: a filter key, a display name, a selected flag and the
 * WrapperTextView bound to it.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.carmodel.widget.introduce.WrapperTextView;

public class SummarizeCarStyleFilterBean {
    /**
     * Holds a direct reference to a view, so keeping this bean reachable also keeps that view from
     * being garbage collected.
     */
    private WrapperTextView bindView;
    private String filterKey;
    private String keyName;
    private boolean selected;

    public WrapperTextView getBindView() {
        return bindView;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setBindView(WrapperTextView bindView) {
        this.bindView = bindView;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Only writes the flag; this class has no getter for it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
