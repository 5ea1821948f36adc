/*
 * Binds the main header ImageView and the ad ImageView of an ItemViewAutoHeaderImage into the
 * target's fields, and clears both on unbind.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoHeaderImage_ViewBinding<T extends ItemViewAutoHeaderImage> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoHeaderImage_ViewBinding(T t, View view) {
        this.target = t;
        // Throws, naming the field, if the id is absent.
        t.mHeaderIv = Utils.findRequiredViewAsType(view, R.id.itemAutoshowHeaderIv, "field 'mHeaderIv'", ImageView.class);
        t.mHeaderAdIv = Utils.findRequiredViewAsType(view, R.id.itemAutoshowHeaderAdIv, "field 'mHeaderAdIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // target is null after the first unbind, so calling unbind twice throws
        // IllegalStateException instead of clearing again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mHeaderIv = null;
        t.mHeaderAdIv = null;
        this.target = null;
    }
}
