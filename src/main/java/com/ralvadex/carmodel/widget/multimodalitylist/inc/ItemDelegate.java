package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * One row kind of a MultiRecycleAdapter: its layout, which items it shows and how it fills a row.
 * Delegates implement each step under one of several names (getLayoutId / getLayoutRes;
 * isForViewType / accepts / matches / matchesItem; convert / bindView / bindViewHolder /
 * bindItem); each default hands on to the next name, so the one a delegate implements runs.
 */
public interface ItemDelegate<T> {

    default int getLayoutId() {
        return getLayoutRes();
    }

    default int getLayoutRes() {
        return 0;
    }

    default boolean isForViewType(T item, int position) {
        return accepts(item, position);
    }

    default boolean accepts(T item, int position) {
        return matches(item, position);
    }

    default boolean matches(T item, int position) {
        return matchesItem(item, position);
    }

    default boolean matchesItem(T item, int position) {
        return false;
    }

    default void convert(RecycleViewHolder holder, T item, int position) {
        bindView(holder, item, position);
    }

    default void bindView(RecycleViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    default void bindViewHolder(RecycleViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    default void bindItem(RecycleViewHolder holder, T item, int position) {
    }
}
