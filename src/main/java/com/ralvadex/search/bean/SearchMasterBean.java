package com.ralvadex.search.bean;

import java.util.List;

/**
 * The brand that matches the keyword, with its series grouped in tabs.
 */
public class SearchMasterBean {
    public String id;
    public String name;
    public String logoUrl;
    public int saleCarCount;
    public List<SearchCarListBean> serialList;
}
