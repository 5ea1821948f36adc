/*
 * Binds and unbinds six views of a VideoDetailFragment: the constructor looks each one up by id in
 * the given source view and stores it in the matching target field, while unbind clears those
 * fields and drops the target reference. ButterKnife's findRequiredViewAsType throws when an id is
 * missing or the view has another type, naming the field in its message.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class VideoDetailFragment_ViewBinding<T extends VideoDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoViewContainer'", FrameLayout.class);
        target.mCommBottomView = Utils.findRequiredViewAsType(source, R.id.comm_bottom, "field 'mCommBottomView'", CommentBottomNavigation.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so the check and the field resets use the same
        // reference; a second unbind finds it null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFlContainer = null;
        target.mRlRoot = null;
        target.mVideoViewContainer = null;
        target.mCommBottomView = null;

        this.target = null;
    }
}
