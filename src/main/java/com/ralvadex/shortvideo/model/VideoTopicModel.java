package com.ralvadex.shortvideo.model;

/** A video topic of the topic list. */
public class VideoTopicModel {
    public int topicId;
    public String topicName;
    public String image;
    public int videoCount;
}
