/*
 * ItemViewDelegateManager calls isForViewType to pick the row kind by its view type. It then
 * forwards the layout, view and convert calls to the kind it picked.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

import android.view.View;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * 列表中的一种行:由布局 id(或现成的 View)生成,isForViewType 认领数据,convert 绑定
 */
public interface IRecycleItemView<T> {

    int getItemViewLayoutId();

    /** 不用布局时给出现成的 View;用布局时为 null */
    View getItemView();

    boolean isForViewType(T item, int position);

    void convert(RecycleViewHolder holder, T item, int position);
}
