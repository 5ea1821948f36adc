/*
 * Connects ItemPlaceholderForVideoTab's mRootLayout to the rootLayout view under source, and nulls
 * it on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemPlaceholderForVideoTab_ViewBinding<T extends ItemPlaceholderForVideoTab> implements Unbinder {
    protected T target;

    @UiThread
    public ItemPlaceholderForVideoTab_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup throws if rootLayout is missing or is not a RelativeLayout.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is cleared at the end of the first call.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRootLayout = null;

        this.target = null;
    }
}
