/*
 * onItemLongClick returns a boolean, which by Android's long-click convention reports whether the
 * press was consumed.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行的点击与长按
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
}
