/*
 * Connects the title TextView of CarPublishDetailHeaderTitleTwoViewHolder to its layout and
 * releases it again. The constructor looks up tv_title in the holder's root view. unbind clears
 * that field and then the stored target.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderTitleTwoViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;

        this.target = null;
    }
}
