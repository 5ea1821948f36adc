/*
 * Binds the three views of a HisVideoItemAdapter.ViewHolder from its item view and clears them
 * again on unbind. unbind may run only once: a second call finds target null and throws.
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

public class HisVideoItemAdapter$ViewHolder_ViewBinding<T extends HisVideoItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HisVideoItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type. A layout without these ids therefore fails as soon as the holder
        // is created.
        target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
        target.mTvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvVideoBg = null;
        target.mTvVideoTime = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
