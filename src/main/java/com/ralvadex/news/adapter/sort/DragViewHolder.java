package com.ralvadex.news.adapter.sort;

/** Told when the user starts and ends dragging a tab of the tab-sort page. */
public interface DragViewHolder {
    void onDragStart();

    void onDragEnd();
}
