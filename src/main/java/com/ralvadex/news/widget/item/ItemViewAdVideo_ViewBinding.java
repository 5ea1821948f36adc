/*
 * Fills ItemViewAdVideo's four view fields by looking up each id under source with ButterKnife's
 * required-view lookup, which demands a view of the stated type, and clears them again in unbind.
 * The target reference is dropped last, so a second unbind finds it null and throws instead of
 * clearing twice.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAdVideo_ViewBinding<T extends ItemViewAdVideo> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAdVideo_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mPicRootView = null;

        this.target = null;
    }
}
