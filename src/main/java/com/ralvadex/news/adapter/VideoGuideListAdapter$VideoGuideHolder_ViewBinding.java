/*
 * Connects a VideoGuideListAdapter.VideoGuideHolder to its row view by finding the title and the
 * nested RecyclerView under source and storing them in the holder. The holder binds before
 * configuring that RecyclerView, so these fields are set first. unbind nulls both fields and the
 * target, and a second call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoGuideListAdapter$VideoGuideHolder_ViewBinding<T extends VideoGuideListAdapter.VideoGuideHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VideoGuideListAdapter$VideoGuideHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
