/*
 * Binds the activity's mIndicator field to the view with id pageHeaderIndicatorLayout found under
 * the source view, and sets the field back to null on unbind.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsPageIndicator;

public class NewsPageDetailActivity_ViewBinding<T extends NewsPageDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewsPageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no such view exists or if it is not a
        // NewsPageIndicator.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pageHeaderIndicatorLayout, "field 'mIndicator'", NewsPageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared below, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicator = null;

        this.target = null;
    }
}
