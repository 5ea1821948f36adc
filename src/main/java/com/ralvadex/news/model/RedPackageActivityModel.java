package com.ralvadex.news.model;

/** A red-packet activity of a live room or series. */
public class RedPackageActivityModel {
    public String serialId;
    public String id;
    public String type;
    public String amount;

}
