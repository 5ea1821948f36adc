/*
 * Row views are looked up once per id and kept in a SparseArray, so later calls for the same id
 * skip the tree search. Every setter goes through getView, does nothing when the id is not in the
 * row, and returns the holder so calls can be chained.
 */
package com.ralvadex.personalcenter.widgets.supperadapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

/** A row's holder that finds its child views once and keeps them. */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; an id that is not found is not stored, so it is searched for again on each
     * call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * V is whatever type the caller assigns to, so a wrong type fails with ClassCastException at
     * the caller, not in this method.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            // Only hits are cached; the row's views are fixed for the holder's life, so a cached
            // view stays valid.
            if (v != null) {
                views.put(id, v);
            }
        }
        return (V) v;
    }

    public <V extends View> V findViewById(int id) {
        return getView(id);
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    /**
     * color is an ARGB value, not a color resource id.
     */
    public SuperViewHolder setTextColor(int id, int color) {
        TextView tv = getView(id);
        if (tv != null) {
            tv.setTextColor(color);
        }
        return this;
    }

    public SuperViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView iv = getView(id);
        if (iv != null) {
            iv.setImageDrawable(drawable);
        }
        return this;
    }

    public SuperViewHolder setImageResource(int id, int resId) {
        ImageView iv = getView(id);
        if (iv != null) {
            iv.setImageResource(resId);
        }
        return this;
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public SuperViewHolder setVisibility(int id, int visibility) {
        View v = getView(id);
        if (v != null) {
            v.setVisibility(visibility);
        }
        return this;
    }

    public SuperViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        View v = getView(id);
        if (v != null) {
            v.setOnClickListener(listener);
        }
        return this;
    }
}
