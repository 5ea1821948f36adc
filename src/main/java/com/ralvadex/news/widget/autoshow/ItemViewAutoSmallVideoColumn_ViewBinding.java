/*
 * Points the mRecyclerView field of an ItemViewAutoSmallVideoColumn at the RecyclerView with id
 * autoshow_shortvideo under the source, and nulls it in unbind. Unbind clears the target first, so
 * a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoSmallVideoColumn_ViewBinding<T extends ItemViewAutoSmallVideoColumn> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoSmallVideoColumn_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoshow_shortvideo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
