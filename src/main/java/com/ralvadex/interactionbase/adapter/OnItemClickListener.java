/*
 * Callback used by CommonRecycleViewAdapter, which passes the row's position as read at tap time.
 */
package com.ralvadex.interactionbase.adapter;

import android.view.View;

/**
 * 列表项被点击或长按(返回 true 表示长按已处理)
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}
