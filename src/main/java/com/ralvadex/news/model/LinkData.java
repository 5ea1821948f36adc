package com.ralvadex.news.model;

/** The link strip under a row: a car series (type 1) or a group chat (type 2), with picture, price and count. */
public class LinkData {
    public String id;

    public int type;
    public String img;
    public String price;
    public int count;
    public String title;

}
