package com.ralvadex.news.model;

/** A picture of the column tab's banner: the page it opens (urlschema), its type and id. */
public class TabColumnBannerBean {
    public String id;
    public String type;
    public String image;
    public String urlschema;

}
