package com.ralvadex.news.model;

/** A picture of the selling tab's header. */
public class TabHeaderItemBean {
    public String imageUrl;

}
