package com.ralvadex.shortvideo.model;

/** Whether a video's car can be asked a price for (isShow 1), and the price-ask page's link. */
public class AskStateBean {
    public int isShow;
    public String schema;
    public String buttonName;
}
