/*
 * A RecyclerView adapter over one row layout and an internal item list. onCreateViewHolder
 * inflates layoutResId for every row. onBindViewHolder passes the holder, view type, position and
 * item to bindItem, whose default forwards to convert, an empty hook that subclasses override.
 * setData replaces the list and triggers a full refresh, addData appends and reports a range
 * insert, and an optional ItemClickListener is attached on each bind.
 */
package com.ralvadex.shortvideo.widget.supperadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row layout: subclasses fill a row in convert (or bindItem), items are
 * kept in dataList.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private final Context context;
    private final int layoutResId;
    /**
     * Subclasses can change this list directly; the shown rows stay stale until a matching notify
     * call is made.
     */
    protected final List<T> dataList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public SuperAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public Context getContext() {
        return context;
    }

    /** Fills a row; the default hands it to convert. */
    public void bindItem(SuperViewHolder holder, int viewType, int position, T item) {
        convert(holder, viewType, position, item);
    }

    public void convert(SuperViewHolder holder, int viewType, int position, T item) {
    }

    public List<T> getData() {
        return dataList;
    }

    public int getCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return dataList.get(position);
    }

    public void setData(List<T> items) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show; null just clears it.
        dataList.clear();
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        // Null or empty input returns without sending any notification.
        if (items == null || items.isEmpty()) {
            return;
        }
        // start is the old size, so appending 3 items to 5 reports an insert at positions 5..7.
        int start = dataList.size();
        dataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row inflates the same layout; attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        bindItem(holder, getItemViewType(position), position, dataList.get(position));
        if (itemClickListener != null) {
            // A new click listener is set on each bind and replaces the one from the row's earlier
            // binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row shifted by later inserts or removals reports its current place;
                    // NO_POSITION is ignored.
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(v, at, at);
                    }
                }
            });
        }
    }
}
