package com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Taps and long presses on the data rows of a multi-type list; position is the index within the
 * data.
 */
public interface MultiTypeItemClickListener<T> {

    void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T data, int position);
}
