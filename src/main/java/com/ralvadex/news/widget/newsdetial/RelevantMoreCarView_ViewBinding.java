/*
 * Binds RelevantMoreCarView's RecyclerView and title fields from required children of the root,
 * throwing if either is missing or of another type, and nulls both in unbind. A second unbind
 * throws because the target is already cleared.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantMoreCarView_ViewBinding<T extends RelevantMoreCarView> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantMoreCarView_ViewBinding(T t, View view) {
        this.target = t;
        t.mCardRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
        t.mTitleView = (TextView) Utils.findRequiredViewAsType(view, R.id.item_title, "field 'mTitleView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mCardRecyclerView = null;
        t.mTitleView = null;
        this.target = null;
    }
}
