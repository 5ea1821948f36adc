/*
 * Caches a row's child views by id in a SparseArray, so findViewById runs only on the first
 * request for each id in a holder.
 */
package com.ralvadex.shortvideo.widget.supperadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** A row holder that finds (and keeps) its views by id. */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which get treats as absent, so the lookup repeats on each
            // call.
            views.put(id, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (V) view;
    }
}
