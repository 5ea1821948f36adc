/*
 * Assigns DetialImageAdView's mPicCoverView from the iv_news_single view found under the source
 * view, and sets it back to null on unbind. The target is cleared last, so a second unbind call
 * throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialImageAdView_ViewBinding<T extends DetialImageAdView> implements Unbinder {
    protected T target;

    @UiThread
    public DetialImageAdView_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails when the id is missing or the view is not an ImageView; the quoted
        // field name appears in that error.
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCoverView = null;

        this.target = null;
    }
}
