/*
 * Feeds a staggered-grid RecyclerView with column items whose view type picks both the item view
 * ColumItemFactory builds and whether the row spans every column. Holders fall back to a default
 * view when the factory throws, and are bound with their position, item and the shared callback.
 * The list can be replaced with setItems or extended with appendItems.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.widget.ColumItemData;
import com.ralvadex.news.widget.colum.ColumItemCallback;
import com.ralvadex.news.widget.colum.ColumItemView;
import com.ralvadex.news.widget.colum.ColumViewHodler;
import com.ralvadex.news.widget.colum.ItemColumViewDefault;
import com.ralvadex.news.widget.colum.ColumItemFactory;

import java.util.ArrayList;
import java.util.List;

public class NewGridColumAdapter<T extends ColumItemData> extends RecyclerView.Adapter {

    /**
     * Public and replaceable; getItemCount calls size on it, so it must not be set to null.
     */
    public List<T> items = new ArrayList<>();
    private ColumItemCallback itemCallback;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColumViewHolder(parent, viewType);
    }

    @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Casts the item's layout params to StaggeredGridLayoutManager.LayoutParams, so this
        // adapter needs a staggered grid layout manager.
        applyFullSpan((ColumViewHodler) holder);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ColumViewHodler) holder, position);
    }

    public ColumViewHodler createColumViewHolder(ViewGroup parent, int viewType) {
        ColumItemView columItemView;
        try {
            // Any exception from the factory yields ItemColumViewDefault, so a holder is always
            // created.
            columItemView = ColumItemFactory.create(parent.getContext(), viewType);
        } catch (Exception e) {
            columItemView = new ItemColumViewDefault(parent.getContext());
            e.printStackTrace();
        }
        return new ColumViewHodler(columItemView);
    }

    public void applyFullSpan(ColumViewHodler viewHodler) {
        super.onViewAttachedToWindow(viewHodler);
        int position = viewHodler.getLayoutPosition();
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) viewHodler.itemView.getLayoutParams();
        int viewType = getItemViewType(position);
        // Types 1 to 5, 7 to 11 and 13 to 16 span the full width; 6, 12, 17 and any other value,
        // -1 included, take one column.
        if (viewType == 1
                || viewType == 2
                || viewType == 3
                || viewType == 4
                || viewType == 9
                || viewType == 7
                || viewType == 8
                || viewType == 14
                || viewType == 11
                || viewType == 5
                || viewType == 10
                || viewType == 16
                || viewType == 15
                || viewType == 13
                ) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }
    }

    public void bindViewHolder(ColumViewHodler holder, int position) {
        holder.bind(position, items.get(position), itemCallback);
    }

    @Override public int getItemViewType(int position) {
        // Only a null list or null element gives -1; an index out of range still throws.
        if (items == null || items.get(position) == null) {
            return -1;
        }
        return items.get(position).getViewType();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void appendItems(List<T> items) {
        // Does nothing while the current list is empty, so the first page must come through
        // setItems. Example: 8 items plus 4 gives an insert of 4 rows from index 8.
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    public void setItems(@NonNull List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemCallback(ColumItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

}
