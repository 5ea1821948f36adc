package com.ralvadex.search.bean;

/**
 * The forum that matches the keyword.
 */
public class ForumInfoCardVo {
    public long forumId;
    public String forumName;
    public String imagePath;
}
