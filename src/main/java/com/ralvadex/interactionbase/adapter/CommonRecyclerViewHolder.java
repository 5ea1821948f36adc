/*
 * Row holder that looks up each child view by id and keeps it in a SparseArray, so later binds of
 * a reused row skip findViewById.
 */
package com.ralvadex.interactionbase.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 按 id 缓存子控件的列表项
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public CommonRecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        // A missing id gives null, and the text is then skipped.
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public CommonRecyclerViewHolder setText2(int viewId, CharSequence text) {
        return setText(viewId, text);
    }
}
