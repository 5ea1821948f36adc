/*
 * A view holder that caches child views by id, so findViewById runs once per id per holder, and
 * offers chained setters for text and click listeners.
 */
package com.ralvadex.msgcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup is stored too, but SparseArray.get returns null for it, so a missing id is
        // searched again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonRecyclerViewHolder setOnClickListener(int id, View.OnClickListener onClickListener) {
        View view = getView(id);
        view.setOnClickListener(onClickListener);
        return this;
    }

    public CommonRecyclerViewHolder setText(int id, CharSequence text) {
        TextView textView = (TextView) getView(id);
        textView.setText(text);
        return this;
    }
}
