package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The users the signed-in user follows, as a row of a feed. */
public class AttentionUserModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.ATTENTION_USERS;
    }

    public List<RecommendUser> userList;

}
