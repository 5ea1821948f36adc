package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class DiscussInfo {
    public boolean isEnd;
    public int position;
    public Object topicInfo;
    public Object user;
}
