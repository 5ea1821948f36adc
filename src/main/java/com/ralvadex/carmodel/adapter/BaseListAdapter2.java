/*
 * Generic list adapter base that holds a List<T> and one layout id, builds each row through
 * CommonViewHolder.obtain and hands it to the subclass's bindView together with the row's item.
 * The mutators replace or edit the held list and then call notifyDataSetChanged, which
 * ListDataSource exposes alongside getData. A layout id must come through a constructor before any
 * row is drawn, because createViewHolder rejects the -1 default.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持泛型的Adapter封装
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter implements ListDataSource<T> {

    /**
     * -1 marks no layout; the one-argument constructor leaves it so, and getView then fails with a
     * RuntimeException.
     */
    private int layoutResId = -1;
    protected List<T> data;
    protected final Context context;

    public BaseListAdapter2(Context context, int layoutId, List<T> data) {
        super();
        this.context = context;
        this.data = data;
        this.layoutResId = layoutId;
    }

    public BaseListAdapter2(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseListAdapter2(Context context) {
        this(context, -1);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public T getItem(int i) {
        return CollectionUtils.isEmpty(data) ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = createViewHolder(layoutResId, position,
                convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected final CommonViewHolder createViewHolder(int layoutResId,
                                                      int position, View convertView, ViewGroup parent) {
        if (layoutResId == -1) {
            throw new RuntimeException("Not yet specified the layoutResId");
        }
        return CommonViewHolder.obtain(context, layoutResId,
                position, convertView, parent);
    }

    protected abstract void bindView(CommonViewHolder holder, T obj, int position);

    /**
     * An empty argument never replaces the list: an empty held list becomes a fresh ArrayList and
     * a non-empty one is cleared in place. A non-empty argument is kept by reference, so later
     * edits through this adapter change the caller's list.
     */
    public void setData(List<T> data) {
        if (CollectionUtils.isEmpty(data)) {
            if (CollectionUtils.isEmpty(this.data)) {
                this.data = new ArrayList<T>();
            } else {
                this.data.clear();
            }
        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        // A fresh ArrayList replaces an empty held list before the early return, so later adds
        // always have a list to append to.
        if (CollectionUtils.isEmpty(this.data)) {
            this.data = new ArrayList<T>();
        }
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Positions outside 0..size-1 are ignored; an in-range item is swapped by a remove followed by
     * an add at the same index, so the size stays the same.
     */
    public void setItem(int position, T item) {
        if (CollectionUtils.isEmpty(data) || data.size() <= position
                || position < 0) {
            return;
        }
        this.data.remove(position);
        this.data.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        // Null items are dropped without notifying.
        if (item == null) {
            return;
        }
        if (data == null) {
            data = new ArrayList<T>();
        }
        this.data.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position < 0 || CollectionUtils.isEmpty(data)
                || position >= data.size()) {
            return;
        }
        this.data.remove(position);
        notifyDataSetChanged();
    }

    public void removeObject(T item) {
        if (CollectionUtils.isEmpty(data))
            return;
        this.data.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return this.data;
    }

    public void clear() {
        if (CollectionUtils.isEmpty(data))
            return;
        this.data.clear();
        notifyDataSetChanged();
    }
}
