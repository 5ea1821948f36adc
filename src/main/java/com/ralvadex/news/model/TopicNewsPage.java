package com.ralvadex.news.model;

import java.util.List;

/** A page of a topic's feed: the topic's header (on every page) and its news. */
public class TopicNewsPage {
    public TopicBaseInfoModel topicInfo;
    public List<News> list;
}
