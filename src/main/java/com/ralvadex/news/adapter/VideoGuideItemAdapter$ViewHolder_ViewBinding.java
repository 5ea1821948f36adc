/*
 * Connects a VideoGuideItemAdapter.ViewHolder to its inflated card view. The constructor finds the
 * background image and title views under source and stores them in the holder's fields. unbind
 * nulls those fields and drops the target, and a second call throws because target is already
 * null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoGuideItemAdapter$ViewHolder_ViewBinding<T extends VideoGuideItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VideoGuideItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of another type, fails here with the field name in the message.
        target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvVideoBg = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
