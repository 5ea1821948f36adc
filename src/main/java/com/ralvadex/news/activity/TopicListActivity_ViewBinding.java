/*
 * Binds the activity's view fields from a root view and sends clicks on the back and share views
 * to its onViewClicked, then clears everything on unbind. The constructor resolves each id with
 * required lookups; the two clickable views are also kept in fields so unbind can detach their
 * listeners. unbind works once: a second call finds target null and throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class TopicListActivity_ViewBinding<T extends TopicListActivity> implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View backView;
    private View shareView;

    @UiThread
    public TopicListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail if the id is absent from source or the view has another type, so a
        // layout mismatch surfaces at bind time.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mImageView'", ImageView.class);
        target.mTvBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'mTvBigTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        View view;
        // The back view is looked up once, cast for its field and kept for unbinding, and its
        // clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share view is bound the same way and uses the same click handler.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareView' and method 'onViewClicked'");
        target.mShareView = Utils.castView(view, R.id.iv_share, "field 'mShareView'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mTitleLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg, "field 'mTitleLayoutBg'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageView = null;
        target.mTvBigTitle = null;
        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mAppbarLayout = null;
        target.mBackView = null;
        target.mShareView = null;
        target.mTitleView = null;
        target.mTitleLayoutBg = null;
        target.mLayout = null;

        // Removing the listeners drops the views' references back to the target held by the inner
        // listener classes.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        this.target = null;
    }
}
