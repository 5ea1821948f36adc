package com.ralvadex.news.model;

/** A topic's header: its name, cover, summary, views and share. */
public class TopicBaseInfoModel {
    public String id;
    public String name;
    public String cover;
    public String summary;
    /** How many times it was viewed (as shown). */
    public String pv;
    public ShareData shareData;
}
