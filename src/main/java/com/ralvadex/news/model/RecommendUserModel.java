/*
 * Feed row of users to follow, mapped to RECOMMEND_USERS, with an isShowLine flag that is false
 * until set.
 */
package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** A row of users recommended to follow. */
public class RecommendUserModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.RECOMMEND_USERS;
    }

    public List<RecommendUser> userList;
    public boolean isShowLine;

}
