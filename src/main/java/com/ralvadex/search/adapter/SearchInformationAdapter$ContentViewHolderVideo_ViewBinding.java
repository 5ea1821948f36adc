/*
 * Binds and releases the six views of the large video row, including its duration label. The
 * constructor looks up each view by id inside source and assigns it to the matching field of the
 * target holder. unbind sets those fields to null and drops the target. Create it on the UI thread
 * after the row view is inflated. unbind works once, and a second call throws because target is
 * already null.
 */
package com.ralvadex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchInformationAdapter$ContentViewHolderVideo_ViewBinding<T extends SearchInformationAdapter.ContentViewHolderVideo> implements Unbinder {
    protected T target;

    @UiThread
    public SearchInformationAdapter$ContentViewHolderVideo_ViewBinding(T target, View source) {
        // Kept so that unbind can clear the same holder later.
        this.target = target;

        // Fails at construction if source lacks this id or the view is not the given type; the
        // quoted field name appears in that error message.
        target.searchTvSdVideoTitle = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_video_title, "field 'searchTvSdVideoTitle'", TextView.class);
        target.searchIvSdVideo = Utils.findRequiredViewAsType(source, R.id.search_iv_sd_video, "field 'searchIvSdVideo'", ImageView.class);
        target.searchVideoTime = Utils.findRequiredViewAsType(source, R.id.search_video_time, "field 'searchVideoTime'", TextView.class);
        target.searchVideoAuthor = Utils.findRequiredViewAsType(source, R.id.search_video_author, "field 'searchVideoAuthor'", TextView.class);
        target.searchVideoComment = Utils.findRequiredViewAsType(source, R.id.search_video_comment, "field 'searchVideoComment'", TextView.class);
        target.searchVideoPublishTime = Utils.findRequiredViewAsType(source, R.id.search_video_publish_time, "field 'searchVideoPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchTvSdVideoTitle = null;
        target.searchIvSdVideo = null;
        target.searchVideoTime = null;
        target.searchVideoAuthor = null;
        target.searchVideoComment = null;
        target.searchVideoPublishTime = null;

        this.target = null;
    }
}
