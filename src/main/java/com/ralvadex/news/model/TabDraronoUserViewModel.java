package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** A row of accounts to follow (the self-media and live tabs), ending with a "more" entry. */
public class TabDraronoUserViewModel extends INewsData {

    public List<RecommendUserBean> list;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.DRARONO_USERS;
    }
}
