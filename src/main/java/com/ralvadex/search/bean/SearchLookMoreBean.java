package com.ralvadex.search.bean;

/**
 * The "see all" row under a series card's tab: which series, where from, and the tab it leads to.
 */
public class SearchLookMoreBean {
    public String serialName;
    public String serialId;
    public String refererPage;
    public String pageSource;
    public String title;
    public int tab;

    public SearchLookMoreBean(String serialName, String serialId, String refererPage, String pageSource) {
        this.serialName = serialName;
        this.serialId = serialId;
        this.refererPage = refererPage;
        this.pageSource = pageSource;
    }

    public void setTabAndTitle(String title, int tab) {
        this.title = title;
        this.tab = tab;
    }
}
