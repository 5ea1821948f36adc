package com.ralvadex.search.bean;

import java.util.List;

/**
 * A group of a brand's series (by make or level) shown as one tab.
 */
public class SearchCarListBean {
    public String groupName;
    public List<SearchCarBean> list;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
