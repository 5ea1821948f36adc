/*
 * Base class for news-list adapters that keep their entries in the items list and draw each entry
 * through a NewsItemView chosen by the entry's view type. On creation, NewsItemViewFactory builds
 * the view, with ItemViewDefault used when the factory throws; the view then gets the list
 * selector background. On binding, the entry and the listener from setItemFactory go to
 * NewsViewHolder. That listener is also given to the factory at creation. The setters replace,
 * clear or append entries and then notify the list.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.ItemViewDefault;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemViewFactory;
import com.ralvadex.news.widget.item.NewsViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsAdapter<T extends INewsData> extends RecyclerView.Adapter {

    /**
     * Callers can reach this list directly or through getItems, and any change they make there
     * needs its own notify call.
     */
    public List<T> items = new ArrayList<>();
    /**
     * setItems stores this even when the list it is given is empty; it is only read back through
     * getHasMore.
     */
    private boolean hasMore;
    private NewsItemListener itemFactory;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }

    public NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        NewsItemView newsItemView;
        try {
            // If the factory throws for any reason, a default item view is used so that row
            // creation still succeeds.
            newsItemView = NewsItemViewFactory.create(viewType, parent.getContext(), itemFactory);
        } catch (Exception e) {
            newsItemView = new ItemViewDefault(parent.getContext());
            e.printStackTrace();
        }

        applyItemBackground(newsItemView);
        if (newsItemView.getView() != null && newsItemView.getView().getLayoutParams() == null) {
            // a row fills the list's width (the list's default params would wrap it)
            newsItemView.getView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new NewsViewHolder<>(newsItemView);
    }

    private void applyItemBackground(NewsItemView newsItemView) {
        // 设置背景与点击效果
        try {
            if (newsItemView.getView() != null) {
                newsItemView.getView().setBackgroundResource(R.drawable.news_list_selector);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindNewsViewHolder(NewsViewHolder holder, int position) {
        // Positions past the end are skipped, and the holder keeps whatever it showed before.
        if (CollectionUtils.isEmpty(items) || items.size() <= position) {
            return;
        }

        holder.bind(position, items.get(position), itemFactory);
    }

    public void bindNewsViewHolderWithPayload(NewsViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind through the bounds-checked path. A non-empty one
        // binds the same way but without the bounds check.
        if (payloads.isEmpty()) {
            bindNewsViewHolder(holder, position);
        } else {
            holder.bind(position, items.get(position), itemFactory);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNewsViewHolder((NewsViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindNewsViewHolderWithPayload((NewsViewHolder) holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets view type -1, and createNewsViewHolder then passes that value to the
        // factory.
        if (items != null && items.get(position) != null) {
            return items.get(position).getViewType();
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    public void replaceItems(List<? extends T> items) {
        // An empty input leaves the current entries in place, so this cannot clear the list;
        // clearItems does that.
        if (!CollectionUtils.isEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items, boolean hasMore) {
        this.hasMore = hasMore;
        if (!CollectionUtils.isEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void appendItems(List<T> newItems) {
        if (!CollectionUtils.isEmpty(newItems)) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void appendItemsRange(List<? extends T> newItems) {
        if (CollectionUtils.isEmpty(newItems)) {
            return;
        }
        // Announces only the new range. With 10 entries and 5 added, rows 10 to 14 are reported as
        // inserted and the existing rows are not rebound.
        if (items == null) {
            items = new ArrayList<>();
        }
        int startPos = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(startPos, newItems.size());
    }

    public void setItemFactory(NewsItemListener itemFactory) {
        this.itemFactory = itemFactory;
    }

}
