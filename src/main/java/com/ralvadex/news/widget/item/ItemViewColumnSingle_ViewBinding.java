/*
 * Assigns the title, cover image and bottom bar fields of an ItemViewColumnSingle from its
 * inflated layout, and clears them again on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewColumnSingle_ViewBinding<T extends ItemViewColumnSingle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewColumnSingle_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout change shows up at bind time rather than as a later null field.
        target.mItemViewTitle = Utils.findRequiredViewAsType(source, R.id.itemViewTitle, "field 'mItemViewTitle'", MarkReadTextView.class);
        target.mItemViewPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewPicIv, "field 'mItemViewPicIv'", AutoHeightImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // Unbinding twice fails here because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemViewTitle = null;
        target.mItemViewPicIv = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
