/*
 * Finds the car model RecyclerView in the inflated item and assigns it to the target's
 * mRecyclerView; unbind nulls that field and drops the target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoCarModel_ViewBinding<T extends ItemViewAutoCarModel> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoCarModel_ViewBinding(T t, View view) {
        this.target = t;
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_news_autoshow_itemview_car_model, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecyclerView = null;
        this.target = null;
    }
}
