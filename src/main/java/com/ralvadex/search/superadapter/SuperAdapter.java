/*
 * Keeps its own list of items: setData and clear replace it, addList appends, and each change
 * notifies that the whole data set changed. With an ItemTypeSupport, the view type and layout come
 * from it; otherwise every row is type 0 and uses layoutResId. Each holder gets a single click
 * listener when it is created, and that listener reads the current position at tap time.
 */
package com.ralvadex.search.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items with one row layout, or several chosen by an
 * {@link ItemTypeSupport}. Subclasses bind a row in convert; the position handed to convert and
 * to the click listener is the item's index in getData().
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * addAll copies the element references into this list, so later changes to a caller's list do
     * not reach the adapter.
     */
    private final List<T> data = new ArrayList<>();
    private int layoutResId;
    private ItemTypeSupport<T> itemTypeSupport;
    private OnItemClickListener itemClickListener;

    public SuperAdapter(Context context, int layoutResId) {
        this(context, null, layoutResId);
    }

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        if (items != null) {
            data.addAll(items);
        }
    }

    public SuperAdapter(Context context, List<T> items, ItemTypeSupport<T> itemTypeSupport) {
        // Layout 0 is never inflated in this mode, because onCreateViewHolder asks itemTypeSupport
        // for the layout.
        this(context, items, 0);
        this.itemTypeSupport = itemTypeSupport;
    }

    public Context getContext() {
        return context;
    }

    /** Binds one row. */
    public abstract void convert(SuperViewHolder holder, int viewType, int position, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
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

    public void setList(List<T> items) {
        setData(items);
    }

    public void addList(List<T> items) {
        // A null or empty list returns without notifying, so no redraw is triggered.
        if (items == null || items.isEmpty()) {
            return;
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeSupport != null ? itemTypeSupport.getItemViewType(position, data.get(position)) : 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        int layout = itemTypeSupport != null ? itemTypeSupport.getLayoutId(viewType) : layoutResId;
        View view = inflater.inflate(layout, parent, false);
        final SuperViewHolder holder = new SuperViewHolder(view);
        // The listener is set once per created holder, not on each bind, so the row's position has
        // to be looked up when the tap happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. A value of -1 (no position while the layout is
                // pending) or one past the data fails the check below, so the tap is dropped.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position >= 0 && position < data.size()) {
                    // viewType is the type this holder was created for, captured by the listener.
                    itemClickListener.onItemChildClick(v, viewType, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // holder.getItemViewType() gives the type the holder was created with, and it matches
        // getItemViewType for this position.
        convert(holder, holder.getItemViewType(), position, data.get(position));
    }
}
