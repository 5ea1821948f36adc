/*
 * Binds the fragment's root FrameLayout and empty-view ViewStub from the inflated view by id,
 * checking each one's type, and unbind clears both fields again.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class NewsWebViewFragment_ViewBinding<T extends NewsWebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewsWebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootLayout'", FrameLayout.class);
        target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.scrollEmptyStub, "field 'mEmptyViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mEmptyViewStub = null;

        this.target = null;
    }
}
