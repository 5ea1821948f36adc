/*
 * ButterKnife binding for ItemNakedCarPriceView. The constructor looks up the card RecyclerView
 * and the line view by id in the source view and stores them in the target's fields, and unbind
 * sets both fields to null.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemNakedCarPriceView_ViewBinding<T extends ItemNakedCarPriceView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemNakedCarPriceView_ViewBinding(T target, View source) {
        this.target = target;

        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardRecyclerView = null;
        target.mLine = null;

        this.target = null;
    }
}
