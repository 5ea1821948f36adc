/*
 * Wraps a RecyclerView row view and caches its child views by id, so each found id is searched in
 * the view tree only once per holder. create inflates a layout into a new holder that keeps the
 * given context. findView, getView and findViewById all share that one cache.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row holder of the multi-type lists that looks its views up by id once and keeps them.
 */
public class BaseWrapperMultiTypeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache. It lives as long as this holder, so views found once are reused each time
     * the row is bound again.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private Context context;

    public BaseWrapperMultiTypeViewHolder(View itemView) {
        super(itemView);
    }

    public BaseWrapperMultiTypeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static BaseWrapperMultiTypeViewHolder create(Context context, ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseWrapperMultiTypeViewHolder(context, view);
    }

    public Context getContext() {
        // Falls back to the row view's own context when the one-argument constructor left context
        // null.
        return context != null ? context : itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // On a miss the tree is searched and the result stored. An id not present in the layout
        // stores null, so that id is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    public View getItemView() {
        return itemView;
    }
}
