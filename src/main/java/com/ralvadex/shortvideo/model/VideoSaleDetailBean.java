package com.ralvadex.shortvideo.model;

/** The answer to reporting a call to a video's adviser. */
public class VideoSaleDetailBean {
    public String sellerName;
    public String dealerName;
}
