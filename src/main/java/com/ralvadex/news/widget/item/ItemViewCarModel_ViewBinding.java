/*
 * Assigns ItemViewCarModel's RecyclerView and title fields from the views with matching ids under
 * source. findRequiredViewAsType fails when an id is missing or the view has another type, and
 * unbind clears both fields.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewCarModel_ViewBinding<T extends ItemViewCarModel> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewCarModel_ViewBinding(T target, View source) {
        this.target = target;

        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
        target.mItemViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_item_view_car_model_title, "field 'mItemViewTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls target, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardRecyclerView = null;
        target.mItemViewTitle = null;

        this.target = null;
    }
}
