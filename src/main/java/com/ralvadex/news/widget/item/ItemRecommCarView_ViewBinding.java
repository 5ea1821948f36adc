/*
 * ButterKnife binding for ItemRecommCarView. The constructor writes the car list and the divider
 * line found in the inflated tree into the target, with no click handlers. unbind nulls them once;
 * calling it again throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemRecommCarView_ViewBinding<T extends ItemRecommCarView> implements Unbinder {
    protected T target;


    @UiThread
    public ItemRecommCarView_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups throw if the inflated layout lacks the id, so a layout without these
        // views fails at bind time.
        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv,
                "field 'mCardRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mCardRecyclerView = null;
        target.mLine = null;

        this.target = null;
    }
}
