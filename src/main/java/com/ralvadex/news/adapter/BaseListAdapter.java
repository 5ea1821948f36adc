package com.ralvadex.news.adapter;

import android.app.Activity;

import java.util.List;

/** A list adapter of the news pages (a ListView or GridView): its rows are set with setData. */
public abstract class BaseListAdapter<T> extends com.ralvadex.carmodel.adapter.BaseListAdapter<T> {

    public BaseListAdapter() {
    }

    public BaseListAdapter(Activity activity) {
        super(activity);
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    public List<T> getData() {
        return getItems();
    }
}
