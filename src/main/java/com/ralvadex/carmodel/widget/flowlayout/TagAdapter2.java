/*
 * Adds thin helpers on top of TagAdapter: a single-position selection, a reset that clears it, and
 * another name for notifyDataChanged.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import java.util.List;

/**
 * TagAdapter,可按单个位置选中或清除选中
 */
public abstract class TagAdapter2<T> extends TagAdapter<T> {

    public TagAdapter2(List<T> datas) {
        super(datas);
    }

    public TagAdapter2(T[] datas) {
        super(datas);
    }

    public void setSelectedPosition(int position) {
        // Replaces the whole pre-checked set with this one position, for example {1, 3} becomes
        // {4}, and notifies.
        setSelectedList(position);
    }

    public void reset() {
        clearSelected();
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }
}
