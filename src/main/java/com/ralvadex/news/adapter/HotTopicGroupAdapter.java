package com.ralvadex.news.adapter;

import com.ralvadex.news.model.INewsData;

import java.util.ArrayList;
import java.util.List;

/** The chosen hot topics, one row each (the topic row of the news item factory). */
public class HotTopicGroupAdapter extends BaseNewsAdapter<INewsData> {

    public void setData(List<? extends INewsData> data) {
        replaceItems(data == null ? new ArrayList<INewsData>() : data);
    }

    public List<INewsData> getData() {
        return getItems();
    }
}
