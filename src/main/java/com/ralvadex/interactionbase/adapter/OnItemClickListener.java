package com.ralvadex.interactionbase.adapter;

import android.view.View;

/**
 * 列表项被点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
