package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The row of a special topic's group tags (a tag scrolls to its group). */
public class TopicGroupModel extends INewsData {

    public List<TopicGroupBean> groupList;

    public List<TopicGroupBean> getGroupList() {
        return groupList;
    }

    @Override
    public int getViewType() {
        return NewsItemViewFactory.TOPIC_GROUPS;
    }
}
