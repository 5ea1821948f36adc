/*
 * Connects RecommendCountView to its inflated layout. The constructor finds the required text view
 * by id and stores it in the target's field, and unbind clears that field and the target and
 * throws if called twice.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class RecommendCountView_ViewBinding<T extends RecommendCountView> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendCountView_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the view is absent or of another type, naming the field in the message.
        target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.recommendCountTv, "field 'mRecommendCountTv'", ToastSpokesManView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecommendCountTv = null;
        this.target = null;
    }
}
