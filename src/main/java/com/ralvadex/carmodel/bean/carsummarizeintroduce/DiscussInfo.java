package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;

public class DiscussInfo {
    public boolean isEnd;
    public int position;
    public TopicInfo topicInfo;
    public Object user;
}
