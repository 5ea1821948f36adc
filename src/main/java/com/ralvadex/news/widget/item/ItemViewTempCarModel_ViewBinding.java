/*
 * Finds the card RecyclerView and title TextView of an ItemViewTempCarModel in a source view,
 * assigns them to its fields, and nulls them on unbind.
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

public class ItemViewTempCarModel_ViewBinding<T extends ItemViewTempCarModel> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewTempCarModel_ViewBinding(T target, View source) {
        this.target = target;

        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_item_view_car_model_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws because target is already null; nulling both fields leaves any
        // later use of them on the target to hit null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardRecyclerView = null;
        target.mTitleView = null;

        this.target = null;
    }
}
