package com.ralvadex.news.model;

import java.util.List;

/** A live room recommended in a feed's grid: title, covers, status, host, start time, viewers. */
public class NewsRecommendLive {
    public String id;
    public String title;
    public int type;
    public List<String> coverImgs;
    public int status;
    public UserInfo user;
    public String beginTime;
    public int visitCount;

}
