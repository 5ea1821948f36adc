/*
 * Assigns DynamicDetailHeadView's image grid, user row and text fields from views found by id in
 * the given view. unbind sets the three fields and the target to null, and a repeated unbind
 * throws IllegalStateException.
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

public class DynamicDetailHeadView_ViewBinding<T extends DynamicDetailHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicDetailHeadView_ViewBinding(T target, View view) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.dynamicImageRv, "field 'mRecyclerView'", RecyclerView.class);
        // The user row must be a DynamicUserView in the layout; a missing view or a different type
        // makes the lookup throw.
        target.mDynamicUserView = Utils.findRequiredViewAsType(view, R.id.dynamicUserView, "field 'mDynamicUserView'", DynamicUserView.class);
        target.mContentTxt = Utils.findRequiredViewAsType(view, R.id.dynamicTitleTv, "field 'mContentTxt'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mDynamicUserView = null;
        target.mContentTxt = null;
        this.target = null;
    }
}
