/*
 * Points mWebViewVr of an ItemViewAutoVr at the RatioImageView with id iv_item_vr_image_container
 * under the source, and nulls it in unbind. A second unbind throws IllegalStateException because
 * the target is cleared first.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.RatioImageView;

public class ItemViewAutoVr_ViewBinding<T extends ItemViewAutoVr> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoVr_ViewBinding(T target, View source) {
        this.target = target;

        target.mWebViewVr = Utils.findRequiredViewAsType(source, R.id.iv_item_vr_image_container, "field 'mWebViewVr'", RatioImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebViewVr = null;
    }
}
