/*
 * ButterKnife binding for ItemNewsSubImageView. The constructor finds the cover ImageView and the
 * image count TextView by id in the source view, checking their types. unbind sets both fields to
 * null so the target no longer holds them.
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

public class ItemNewsSubImageView_ViewBinding<T extends ItemNewsSubImageView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemNewsSubImageView_ViewBinding(T target, View source) {
        this.target = target;

        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.item_iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mImageCount = Utils.findRequiredViewAsType(source, R.id.item_image_count, "field 'mImageCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCoverView = null;
        target.mImageCount = null;

        this.target = null;
    }
}
