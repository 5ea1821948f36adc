package com.ralvadex.search.multitypeview;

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
import android.widget.TextView;

/**
 * ViewHolder with a cache of child views and chainable setters.
 */

public class BaseWrapperMultiTypeViewHolder extends RecyclerView.ViewHolder {

    /***Item view*/
    private View rootView;

    private Context context;

    //Views indexed with their IDs
    private SparseArray<View> viewCache;

    /**
     * This constructor leaves the root view, context and cache null. findView and every setter
     * need the two-argument constructor.
     */
    public BaseWrapperMultiTypeViewHolder(View itemView) {
        super(itemView);
    }

    public BaseWrapperMultiTypeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        viewCache = new SparseArray<>();
    }

    public static BaseWrapperMultiTypeViewHolder create(Context context, ViewGroup parent,
                                                        int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context, itemView);
    }

    /**
     * Will attempt to find the view in a cache and do a findViewById if it is not found. This will find any
     * view in the holder.
     *
     * @param viewId The id of the view to find.
     * @param <T>    The type of the view.
     * @return The view.
     */
    @SuppressWarnings ("unchecked")
    public <T extends View> T findView(int viewId) {
        // A missing id stores null, so later lookups for that id search the tree again. Because
        // the cast is unchecked, a wrong T fails only where the caller uses the result.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns the item view
     *
     * @return the item view
     */
    public View getRootView() {
        return rootView;
    }


    @SuppressLint ("NewApi")
    public BaseWrapperMultiTypeViewHolder setAlpha(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Will set the visibility of the view to visible or gone.
     *
     * @param viewId  The id of the view whose visibility should change.
     * @param visible <code>true</code> for visible, <code>false</code> for gone.
     * @return This holder for chaining.
     */
    public BaseWrapperMultiTypeViewHolder setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setOnClickListener(int viewId,
                                                             View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setOnTouchListener(int viewId,
                                                             View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setOnLongClickListener(int viewId,
                                                                 View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * The view must be a RatingBar or the cast throws ClassCastException. The same holds for
     * setRatingWithMax.
     */
    public BaseWrapperMultiTypeViewHolder setRating(int viewId, float value) {
        ((RatingBar) findView(viewId)).setRating(value);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setRatingWithMax(int viewId, float value, int max) {
        RatingBar view = ((RatingBar) findView(viewId));
        // Max goes first because setRating converts the rating to progress using the current max.
        view.setMax(max);
        view.setRating(value);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setTagWithKey(int viewId, int key, Object tag) {
        // The platform requires key to be a resource id and throws IllegalArgumentException
        // otherwise.
        findView(viewId).setTag(key, tag);
        return this;
    }

    public BaseWrapperMultiTypeViewHolder setText(int viewId, CharSequence text) {
        // The view must be a TextView or a subclass, else the cast throws.
        TextView view = (TextView) findView(viewId);
        view.setText(text);
        return this;
    }
}
