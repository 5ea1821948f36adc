package com.ralvadex.news.model;

/** A user recommended to follow: avatar, name, description, follow state. */
public class RecommendUser {
    public int uid;
    public int followType;
    public String avatarPath;
    public String showName;
    public int authstatus;
    public String desc;

}
