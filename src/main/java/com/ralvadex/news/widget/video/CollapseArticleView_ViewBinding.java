/*
 * ButterKnife binding for CollapseArticleView. It finds the required text view, assigns it to the
 * target's field, and routes its clicks through a debouncing listener to onViewClicked. unbind
 * reverses this.
 */
package com.ralvadex.news.widget.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CollapseArticleView_ViewBinding<T extends CollapseArticleView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener that was set on it.
     */
    private View clickedView;

    @UiThread
    public CollapseArticleView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looking up a required view fails with the quoted field and method names if the layout
        // lacks it.
        view = Utils.findRequiredView(source, R.id.collapseArticleTv, "field 'mReadAllArticleTv' and method 'onViewClicked'");
        target.mReadAllArticleTv = Utils.castView(view, R.id.collapseArticleTv, "field 'mReadAllArticleTv'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mReadAllArticleTv = null;

        clickedView.setOnClickListener(null);
        clickedView = null;

        this.target = null;
    }
}
