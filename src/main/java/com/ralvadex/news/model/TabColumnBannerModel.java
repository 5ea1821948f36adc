/*
 * Column tab banner row: its picture entries are held in mList and shown through the COLUMN_BANNER
 * item view.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The column tab's banner: its pictures. */
public class TabColumnBannerModel extends INewsData {
    public List<TabColumnBannerBean> mList;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.COLUMN_BANNER;
    }
}
