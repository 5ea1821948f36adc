package com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * One row kind of a multi-type list: its layout, which items it takes, and how it binds them.
 */
public interface ItemDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RecycleViewHolder holder, T item, int position);
}
