/*
 * Connects ItemViewHollowAdView's title, ad image and cover fields to views in the source view and
 * clears them in unbind.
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
import com.ralvadex.news.widget.view.HollowAdImageView;

public class ItemViewHollowAdView_ViewBinding<T extends ItemViewHollowAdView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewHollowAdView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdTitle, "field 'mTitleView'", TextView.class);
        target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdImage, "field 'mAdImageView'", HollowAdImageView.class);
        target.mAdCoverImageView = Utils.findRequiredViewAsType(source, R.id.itemHollowAdCoverImage, "field 'mAdCoverImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind can run only once, because the cleared target makes a second call throw
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mAdImageView = null;
        target.mAdCoverImageView = null;

        this.target = null;
    }
}
