package com.ralvadex.news.model;

import java.util.List;
import android.util.SparseIntArray;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The home banner row: its pictures and each ad slot's place (pid to index). */
public class IndexHeaderBannersModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.INDEX_BANNER;
    }

    public List<IndexHeaderBannerBean> list;
    public SparseIntArray pidToIndexMap;

}
