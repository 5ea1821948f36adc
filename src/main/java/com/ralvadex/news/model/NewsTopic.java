package com.ralvadex.news.model;

/** A topic a news item belongs to. */
public class NewsTopic {
    public String topicId;
    public String topicName;

}
