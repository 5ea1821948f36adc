package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * The news home tabs: those on the strip (tabs), those kept off it (otherTabs), the cities that
 * get a city tab (cityIds) and whether the server's list replaces the user's order (cover "1").
 */
public class HomeTabs implements Serializable {

    public List<TabBean> tabs;
    public List<TabBean> otherTabs;
    public List<String> cityIds;
    public String cover;

    public HomeTabs() {
    }

    public HomeTabs(List<TabBean> tabs, List<TabBean> otherTabs, List<String> cityIds, String cover) {
        this.tabs = tabs;
        this.otherTabs = otherTabs;
        this.cityIds = cityIds;
        this.cover = cover;
    }
}
