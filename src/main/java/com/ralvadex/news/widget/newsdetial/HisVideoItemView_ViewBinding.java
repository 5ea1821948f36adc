/*
 * Binds HisVideoItemView's recycler view field from the source view and clears it on unbind. A
 * second unbind throws, because target is already null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class HisVideoItemView_ViewBinding<T extends HisVideoItemView> implements Unbinder {
    protected T target;

    @UiThread
    public HisVideoItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at once if recycle_view is missing from the layout or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
