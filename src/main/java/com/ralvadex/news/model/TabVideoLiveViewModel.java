package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The video tab's strip of live rooms. */
public class TabVideoLiveViewModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.VIDEO_LIVES;
    }

    public List<TabLiveBean> liveList;

}
