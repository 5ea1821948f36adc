/*
 * Connects RelevantRecommendBar's title field to the tv_title child of a source view and clears it
 * on unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantRecommendBar_ViewBinding<T extends RelevantRecommendBar> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantRecommendBar_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;

        this.target = null;
    }
}
