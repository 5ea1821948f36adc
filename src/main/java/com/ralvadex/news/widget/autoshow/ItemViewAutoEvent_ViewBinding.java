/*
 * Looks up the single ImageView of an ItemViewAutoEvent in the inflated view and assigns it to
 * mImageView, then nulls it again on unbind.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoEvent_ViewBinding<T extends ItemViewAutoEvent> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoEvent_ViewBinding(T t, View view) {
        this.target = t;
        t.mImageView = Utils.findRequiredViewAsType(view, R.id.iv_news_single, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mImageView = null;
        this.target = null;
    }
}
