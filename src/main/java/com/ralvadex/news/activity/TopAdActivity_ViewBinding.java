/*
 * Binds TopAdActivity's one image field to adImageView in the given view tree, and fails if that
 * view is missing or not an ImageView. unbind clears the field and the target, so a second call
 * throws IllegalStateException.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopAdActivity_ViewBinding<T extends TopAdActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TopAdActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.adImageView, "field 'mAdImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mAdImageView = null;

        this.target = null;
    }
}
