package com.ralvadex.news.model;

import android.util.SparseIntArray;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The selling tab's row of flagship-store ads, with each ad slot's place (pid to index). */
public class TradeCarFlagshipAdBean extends INewsData {
    public List<TradeCarFlagshipItemBean> list;
    public SparseIntArray pidToIndexMap;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.FLAGSHIP_ADS;
    }
}
