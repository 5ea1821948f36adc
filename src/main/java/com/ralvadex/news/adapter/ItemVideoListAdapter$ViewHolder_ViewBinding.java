/*
 * Wires the video row's cover image and title views into a ViewHolder's fields, then clears them
 * on unbind. Each lookup finds the id in the source view, casts it to the given type, and fails
 * with the quoted field name if the view is missing.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemVideoListAdapter$ViewHolder_ViewBinding<T extends ItemVideoListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MarkReadTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind works only once: target is nulled at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvVideoBg = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
