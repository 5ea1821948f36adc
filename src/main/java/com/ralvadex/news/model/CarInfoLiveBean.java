package com.ralvadex.news.model;

// news1-shell
public class CarInfoLiveBean {
    public int isShow;
    public String schema;

}
