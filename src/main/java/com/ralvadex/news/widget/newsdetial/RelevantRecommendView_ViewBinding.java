/*
 * Connects RelevantRecommendView's title text field and grid field to the recommend_txt and
 * rv_recommend children of a source view, and sets them to null on unbind. Each lookup throws if
 * its id is missing or the view has another class. Calling unbind a second time throws
 * IllegalStateException, because the first call clears target.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class RelevantRecommendView_ViewBinding<T extends RelevantRecommendView> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantRecommendView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_txt, "field 'mTitleTv'", TextView.class);
        target.mNoScrollGridView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mNoScrollGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mNoScrollGridView = null;

        this.target = null;
    }
}
