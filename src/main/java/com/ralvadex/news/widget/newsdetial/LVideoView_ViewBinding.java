/*
 * Binds the cover image, duration text and picture frame of an LVideoView from its inflated
 * layout. The lookup fails at once if any id is missing or has the wrong type. unbind nulls all
 * three fields and the stored target, so only the first call succeeds; a second call throws
 * IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class LVideoView_ViewBinding<T extends LVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public LVideoView_ViewBinding(T target, View source) {
        this.target = target;

        // Each field is looked up on its own in the source view, so the order of these lookups
        // does not matter.
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", RoundedImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mFrameLayout = null;

        this.target = null;
    }
}
