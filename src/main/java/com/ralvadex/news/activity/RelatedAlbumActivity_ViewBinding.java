/*
 * Connects the views of RelatedAlbumActivity's layout to the activity's fields and releases them
 * later. The constructor looks up each view by id in source and casts it to the field's type, and
 * fails if a view is missing or of another type. unbind sets each field to null and then clears
 * the target, so a second unbind throws IllegalStateException. Fields read after unbind are null,
 * which the activity allows for with its null checks on mRefreshLayout.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class RelatedAlbumActivity_ViewBinding<T extends RelatedAlbumActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RelatedAlbumActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
        target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.actionLeftIv, "field 'mLeftIv'", ImageView.class);
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.actionCenterTv, "field 'mCenterTxt'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.raRefreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.raRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRootLayout = null;
        target.mLeftIv = null;
        target.mCenterTxt = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
