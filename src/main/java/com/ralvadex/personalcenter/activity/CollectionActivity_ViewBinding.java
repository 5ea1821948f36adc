/*
 * Wires CollectionActivity's fl_container FrameLayout into mFlContainer when built with the
 * activity and its root view. unbind clears that field and the held target.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CollectionActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mFlContainer = null;
        this.target = null;
    }
}
