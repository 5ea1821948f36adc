package com.ralvadex.news.model;

/** What sharing an item sends: title, text, picture, link, and the mini-program's id and link. */
public class ShareData implements java.io.Serializable {
    public String link;
    public String appletlink;
    public String appletLink;
    public String appletid;
    public String title;
    public String img;
    public String content;
    public String appletId;
    public String publishTime;
    public String vistorCount;
    public String showName;

}
