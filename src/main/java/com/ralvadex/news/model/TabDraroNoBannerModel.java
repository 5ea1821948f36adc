/*
 * Header banner row of the self-media tab, holding News items and mapped to DRARONO_HEADER.
 */
package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The self-media tab's header banner (news). */
public class TabDraroNoBannerModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.DRARONO_HEADER;
    }

    public List<News> list;

}
