/*
 * Caches child views by id in a SparseArray, so findViewById runs once per id per holder. setText
 * and setOnClickListener do nothing for an id not in the row, and both return this for chaining.
 */
package com.ralvadex.search.superadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** A row's holder that finds its child views once and keeps them. */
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
            // A miss is not cached, so an id missing from the row is searched for again on every
            // call.
            if (view != null) {
                views.put(id, view);
            }
        }
        // The cast is unchecked, so asking for the wrong V type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
