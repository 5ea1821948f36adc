package com.ralvadex.news.model;

import java.util.List;

/** A special topic: its header (title, text, picture, share) and its groups of news. */
public class TopicDetailModel {
    public String id;
    public String title;
    public String content;
    public String img;
    public ShareData shareData;
    public List<Group> groups;

    /** One group of the topic and its news. */
    public static class Group {
        public long groupId;
        public String groupName;
        public List<News> list;
    }
}
