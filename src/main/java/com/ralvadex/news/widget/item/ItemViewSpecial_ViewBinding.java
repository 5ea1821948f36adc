/*
 * Looks up the picture view and title view of an ItemViewSpecial inside a given source view and
 * stores them in its fields, then nulls those fields again on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewSpecial_ViewBinding<T extends ItemViewSpecial> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewSpecial_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, and puts
        // the quoted field name in that failure message.
        target.mItemViewSpecialPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewSpecialPicIv, "field 'mItemViewSpecialPicIv'", ImageView.class);
        target.mItemViewSpecialTitle = Utils.findRequiredViewAsType(source, R.id.itemViewSpecialTitle, "field 'mItemViewSpecialTitle'", MarkReadTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding instance can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemViewSpecialPicIv = null;
        target.mItemViewSpecialTitle = null;

        this.target = null;
    }
}
