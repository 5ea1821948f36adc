/*
 * Wraps a RecyclerView item view and caches child views by id, so each id is looked up in the tree
 * once. The static factories either wrap an existing view or inflate a layout against a parent.
 * Each setter finds its target through findView, applies one change and returns this, so calls can
 * be chained on a single holder.
 */
package com.ralvadex.clues.widget.multimodalitylist.vh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RatingBar;

/**
 * 支持链式编程
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Per-holder cache from view id to the view found under itemView, filled lazily by findView.
     */
    private SparseArray<View> views = new SparseArray<>();
    public String label = "";

    public RecycleViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public RecycleViewHolder(View view) {
        this(view.getContext(), view);
    }

    public static RecycleViewHolder create(Context context, View itemView) {
        return new RecycleViewHolder(context, itemView);
    }

    public static RecycleViewHolder create(Context context, ViewGroup parent, int layoutId) {
        return inflate(context, parent, layoutId);
    }

    public static RecycleViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        return inflate(context, parent, layoutId);
    }

    public static RecycleViewHolder createViewHolder(Context context, ViewGroup parent, View itemView) {
        return new RecycleViewHolder(context, itemView);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params; the RecyclerView attaches
     * the returned view itself.
     */
    public static RecycleViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecycleViewHolder(context, itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the caller uses the result.
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A miss stores whatever findViewById returned; for an id not under itemView that is null,
        // which the next call reads as a miss again, and a chained setter on it throws
        // NullPointerException.
        if (view == null) {
            view = this.itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Same cached lookup as findView, under a second name.
     */
    public <T extends View> T getView(int id) {
        return findView(id);
    }

    /**
     * getItemView, getConvertView and getRootView all return the same itemView.
     */
    public View getItemView() {
        return itemView;
    }

    public View getConvertView() {
        return itemView;
    }

    public View getRootView() {
        return itemView;
    }

    // ***************** 以下用于辅助功能,使链式编程进行下去,具体可以根据需求进行添加 *******************

    @SuppressLint("NewApi")
    public RecycleViewHolder setAlpha(int viewId, float value) {
        // From Honeycomb on, View.setAlpha is used; older devices get the same look from a
        // zero-length AlphaAnimation kept after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            findView(viewId).startAnimation(alpha);
        }
        // Returning the holder lets setters be chained, for example setVisible(a, true).setTag(b,
        // x).
        return this;
    }

    public RecycleViewHolder setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecycleViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    public RecycleViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * The view under viewId must be a RatingBar, or the cast throws ClassCastException.
     */
    public RecycleViewHolder setRating(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }

    public RecycleViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar rd = (RatingBar) findView(viewId);
        // The maximum is set before the rating, so the rating is applied against the new maximum.
        rd.setMax(max);
        rd.setRating(rating);
        return this;
    }


    public RecycleViewHolder setTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }

    /**
     * The key is passed straight to View.setTag(int, Object), which rejects keys that are not
     * resource ids.
     */
    public RecycleViewHolder setKeyedTag(int viewId, int key, Object tag) {
        findView(viewId).setTag(key, tag);
        return this;
    }

}
