/*
 * Connects the fragment's LiveCompleteView field to the view with id live_complete_view and clears
 * it again on unbind. The constructor fails at once if that view is missing or of the wrong type.
 * unbind can run only once, because it drops the target reference and a second call throws.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.live.LiveCompleteView;

public class WatchLiveCompleteFragment_ViewBinding<T extends WatchLiveCompleteFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WatchLiveCompleteFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws an IllegalStateException naming the field when the id is absent or the view is
        // not a LiveCompleteView.
        target.mLiewCompleteView = Utils.findRequiredViewAsType(source, R.id.live_complete_view, "field 'mLiewCompleteView'", LiveCompleteView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is dropped after the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLiewCompleteView = null;

        // Dropping the target releases the fragment and marks the bindings as cleared.
        this.target = null;
    }
}
