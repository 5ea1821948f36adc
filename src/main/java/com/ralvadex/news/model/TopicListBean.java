package com.ralvadex.news.model;

/** A topic mentioned in a review's text (title and type). */
public class TopicListBean {
    public String title;
    public int type;

}
