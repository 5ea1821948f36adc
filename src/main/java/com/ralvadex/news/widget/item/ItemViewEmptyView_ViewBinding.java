/*
 * Connects ItemViewEmptyView's message text and image fields to views in the source view, and
 * clears them again in unbind. A missing or mistyped view makes the constructor throw, and a
 * second unbind throws because the target is already gone.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewEmptyView_ViewBinding<T extends ItemViewEmptyView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewEmptyView_ViewBinding(T target, View source) {
        this.target = target;

        target.mMessageTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mMessageTxt'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.empty_iamge, "field 'mImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Both fields are nulled so this binding no longer keeps the item's child views reachable.
        target.mMessageTxt = null;
        target.mImageView = null;

        this.target = null;
    }
}
