/*
 * Connects the fragment's mContainer field to the carmodel_container view when the fragment's
 * layout is bound, and clears it again on unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarStyleItemListFragment_ViewBinding<T extends CarStyleItemListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarStyleItemListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // If the view is missing or is not a FrameLayout, this call throws.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;

        this.target = null;
    }
}
