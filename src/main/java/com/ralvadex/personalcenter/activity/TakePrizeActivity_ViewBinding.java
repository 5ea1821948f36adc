/*
 * Binds the fl_container FrameLayout field of a TakePrizeActivity and clears it again. The
 * constructor sets the field from the given root view, and unbind() nulls it once.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class TakePrizeActivity_ViewBinding<T extends com.ralvadex.personalcenter.activity.TakePrizeActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public TakePrizeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the root view has no fl_container view, or if that view is not a FrameLayout.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container,
                "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mFlContainer = null;

        this.target = null;
    }
}
