/*
 * Binds the progress bar and root frame of the web tab layout to the fragment's fields and clears
 * them on unbind.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TabAutoShowFragment_ViewBinding<T extends TabAutoShowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabAutoShowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws rather than clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.progressBar = null;
        target.mFlRootView = null;

        this.target = null;
    }
}
