/*
 * Sets the popup's mRecyclerView from the view with id carmodel_filtrate_order_recycler in source,
 * and unbind nulls it again; no clicks are bound.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

/**
 * Binds the sort popup's list.
 */
public class FiltrateOrderPopupWindow_ViewBinding<T extends FiltrateOrderPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public FiltrateOrderPopupWindow_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws if source lacks that id or the view there is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_filtrate_order_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so a second call fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        this.target = null;
    }
}
