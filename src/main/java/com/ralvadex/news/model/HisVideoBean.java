package com.ralvadex.news.model;

import java.util.List;

/** A video the user watched, as the history row under a video shows it. */
public class HisVideoBean {
    public String title;
    public String duration;
    public String contentId;
    public int type;
    public List<String> cover;
}
