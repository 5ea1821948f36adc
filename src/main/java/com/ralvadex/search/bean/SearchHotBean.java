package com.ralvadex.search.bean;

/**
 * Hot search words handed out at start.
 */
public class SearchHotBean {
    public String[] words;
}
