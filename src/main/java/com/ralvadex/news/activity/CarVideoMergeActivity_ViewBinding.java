/*
 * Binds three views of a CarVideoMergeActivity from a source view into the activity's fields, and
 * forwards clicks on the back image to the activity's onViewClicked. The constructor looks up each
 * view by id and throws with a message naming the field if a view is missing or has the wrong
 * type. It keeps the back view so unbind can remove its listener. unbind clears everything it set,
 * and it may run only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CarVideoMergeActivity_ViewBinding<T extends CarVideoMergeActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public CarVideoMergeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlRoot'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept separately because unbind nulls target.mIvBack before it removes the listener, and
        // it still needs a reference to the view to do that.
        backView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before passing the view on
        // to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlRoot = null;
        target.mIvBack = null;
        target.mRlHead = null;

        // The anonymous listener captures target, so the listener is detached before the view
        // reference is dropped.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
