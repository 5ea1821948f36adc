/*
 * Base for ListView-style adapters that hold a list of one item type; subclasses supply only the
 * row views through getView. With no list or an empty one, the count is zero and getItem returns
 * null. setItems, removeItem, clear and setItemArray each change the list and then call
 * notifyDataSetChanged so the attached view redraws.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity activity;

    protected List<T> items;

    protected LayoutInflater inflater;

    public BaseListAdapter(Activity activity) {
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    public BaseListAdapter() {
    }

    public BaseListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public BaseListAdapter(List<T> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        // Only the empty case is guarded; an index outside a non-empty list still throws from
        // List.get.
        return ListUtils.isEmpty(items) ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void onItemsSet(List<T> items) {
    }

    public void removeItem(T item) {
        // Notifies only when an element was actually removed, since List.remove returns false for
        // an item that is not there.
        if (!ListUtils.isEmpty(items) && items.remove(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public abstract View getView(int i, View convertView, ViewGroup viewGroup);

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        if (items == null) {
            // Creates and keeps an empty list on first access, so callers can add to the returned
            // list directly.
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItemArray(T[] datas) {
        // Arrays.asList wraps the array without copying, so later writes to the array's elements
        // show up in the adapter.
        items = Arrays.asList(datas);
        setItems(items);
    }

    protected String getString(Context context, int resId) {
        return context.getString(resId);
    }

}
