package com.ralvadex.search.bean;

/**
 * A card of the "people also look at" row: picture, title and the page it opens.
 */
public class SearchPeopleBean {
    public String title;
    public String image;
    public String urlschema;
}
