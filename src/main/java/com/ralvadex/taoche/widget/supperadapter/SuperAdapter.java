/*
 * Keeps its own copy of the row data and maps adapter positions to data indices, allowing for one
 * optional header at position 0. When a multi-type support is given, it picks the view type and
 * layout; otherwise the view type is 0 and the constructor's layout is used. onBindViewHolder
 * hands data rows to convert and skips the header. Each data change here calls
 * notifyDataSetChanged, so the whole list is bound again.
 */
package com.ralvadex.taoche.widget.supperadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items with one row layout, or several chosen by a
 * {@link MultiItemTypeSupport}, and an optional header view above the rows. Subclasses bind a row
 * in convert; the position handed to convert and to the click listener is the item's index in
 * getData(), the header not counted.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Negative, so it stays apart from view types 0 and up. A multi-type support that returned
     * this value would have its rows treated as the header.
     */
    public static final int TYPE_HEADER = -0x100;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Items are copied in, so later changes to a list passed to setData or addAll do not show.
     */
    private final List<T> data = new ArrayList<>();
    /**
     * Used only when no multi-type support is set.
     */
    private final int layoutResId;
    private MultiItemTypeSupport<T> itemTypeSupport;
    private View headerView;
    private OnItemClickListener2 itemClickListener;

    public SuperAdapter(Context context, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    public SuperAdapter(Context context, int layoutResId, MultiItemTypeSupport<T> itemTypeSupport) {
        this(context, layoutResId);
        this.itemTypeSupport = itemTypeSupport;
    }

    public Context getContext() {
        return context;
    }

    /** Binds one row. */
    public abstract void convert(SuperViewHolder holder, int viewType, int position, T item);

    /**
     * Returns the live internal list; after changing it, call refresh so the rows update.
     */
    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        // Null or empty input returns early and skips the redraw.
        if (items == null || items.isEmpty()) {
            return;
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        // Only one header is kept, so a second call replaces the first.
        headerView = header;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, each data row is shifted by one: position 3 is data index 2.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        int index = position - headerCount();
        return itemTypeSupport != null ? itemTypeSupport.getItemViewType(index, data.get(index)) : 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so a header still attached elsewhere is detached
            // before it is reused.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new SuperViewHolder(headerView);
        }
        int layout = itemTypeSupport != null ? itemTypeSupport.getLayoutId(viewType) : layoutResId;
        View view = inflater.inflate(layout, parent, false);
        final SuperViewHolder holder = new SuperViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computed at click time from the holder's current position, so it stays right
                // after inserts or removals. A holder no longer in the adapter gives -1, which the
                // bounds check rejects.
                int index = holder.getAdapterPosition() - headerCount();
                if (itemClickListener != null && index >= 0 && index < data.size()) {
                    itemClickListener.onItemClick(v, viewType, index);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            // The header view is shown as given and is never bound.
            return;
        }
        int index = position - headerCount();
        convert(holder, viewType, index, data.get(index));
    }
}
