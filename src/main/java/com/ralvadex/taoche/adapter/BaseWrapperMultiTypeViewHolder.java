package com.ralvadex.taoche.adapter;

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
 * 通用 ViewHolder ，可变化使用
 */
public class BaseWrapperMultiTypeViewHolder extends RecyclerView.ViewHolder {

    //持有 Context
    private Context context;
    //持有 View，从缓存中快速返回，防止 findViewById
    private SparseArray<View> views;
    //持有 View 的引用
    private View itemView;

    /**
     * Holders from this constructor must not call findView or any setter: the view cache and item
     * view field stay null.
     */
    public BaseWrapperMultiTypeViewHolder(View itemView) {
        super(itemView);
    }

    public BaseWrapperMultiTypeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // This field hides the superclass itemView; findView and getItemView read this one.
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * @param layoutResId 布局layout id
     * @return ViewHolder 的实例
     */
    public static BaseWrapperMultiTypeViewHolder create(Context context, ViewGroup parent, int layoutResId) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context, view);
    }

    /**
     * 根据控件的 id 获取回 View 的实例
     *
     * @param viewId 控件的 id
     * @return 返回 id 对应的 View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // Views are cached per id. An id missing from the layout yields null, is searched again on
        // each call, and makes the setters below throw.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException is thrown at the assignment.
        return (T) view;

    }

    public View getItemView(){
        return itemView;
    }

    /**
     * 通过 id 设置透明度
     */
    @SuppressLint("NewApi")
    public BaseWrapperMultiTypeViewHolder setAlpha(int viewId, float value) {
        // View.setAlpha exists only from API 11; older versions hold the alpha with a
        // zero-duration animation kept by fillAfter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation
            // ends
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }


    /**
     * Every setter returns this so calls can be chained on one holder.
     */
    public BaseWrapperMultiTypeViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their layout space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 通过 id 给 View 设置点击事件
     */
    public BaseWrapperMultiTypeViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 通过 id 给 View 设置 Touch 事件
     */
    public BaseWrapperMultiTypeViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    /**
     * 通过 id 给 View 设置长点击事件
     */
    public BaseWrapperMultiTypeViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * The view for this id must be a RatingBar, or the cast throws.
     */
    public BaseWrapperMultiTypeViewHolder setRating(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }


    public BaseWrapperMultiTypeViewHolder setRatingWithMax(int viewId, float rating, int maxRating) {
        RatingBar view = findView(viewId);
        // The max is set first so the rating is applied against the new range.
        view.setMax(maxRating);
        view.setRating(rating);
        return this;
    }

    /**
     * 给 View 设置 tag
     */
    public BaseWrapperMultiTypeViewHolder setTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }


    /**
     * 通过 id 给 View 设置带 key 的 tag
     */
    public BaseWrapperMultiTypeViewHolder setTagWithKey(int viewId, int key, Object tag) {
        findView(viewId).setTag(key, tag);
        return this;
    }
}
