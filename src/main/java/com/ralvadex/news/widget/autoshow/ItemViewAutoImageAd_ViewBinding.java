package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * Looks up mImageView (the auto-show ad's picture) in the inflated layout. unbind clears it again
 * and may be called only once per binding.
 */
public class ItemViewAutoImageAd_ViewBinding<T extends ItemViewAutoImageAd> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoImageAd_ViewBinding(T target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_ad_image, "field 'mImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;

        this.target = null;
    }
}
