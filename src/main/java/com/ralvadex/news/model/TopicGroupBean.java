package com.ralvadex.news.model;

/** A group of a special topic: its id and name, and where its first item is in the topic's list. */
public class TopicGroupBean {
    public long groupId;
    public String groupName;
    /** The list position of the group's first item. */
    public int position;
}
