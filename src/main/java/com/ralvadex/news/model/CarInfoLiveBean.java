package com.ralvadex.news.model;

/** Whether a live room shows its car entry, and the entry's link. */
public class CarInfoLiveBean {
    public int isShow;
    public String schema;

}
