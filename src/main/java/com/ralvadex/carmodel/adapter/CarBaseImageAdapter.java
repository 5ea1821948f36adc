/*
 * Generic RecyclerView adapter base that holds a current item and a list of items, starting from
 * an empty ArrayList; here the bodies of updateItem, updateItems and refresh do nothing.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for car image lists.
 */

public abstract class CarBaseImageAdapter<T> extends RecyclerView.Adapter {

    public T currentItem;
    public List<T> items = new ArrayList<>();

    public void updateItem(T currentItem, boolean refresh) {
    }

    public void updateItems(List<T> newItems, boolean refresh) {
    }

    public void refresh() {
    }
}
