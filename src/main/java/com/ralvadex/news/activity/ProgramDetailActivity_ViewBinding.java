/*
 * Binds ProgramDetailActivity's ten @BindView fields to views found in the source view and sends
 * clicks on the back and share views to the activity's onViewClicked. Each lookup throws if its
 * view is missing, using the quoted field description in the message. unbind() nulls every field,
 * detaches both click listeners and drops the target, and a second call throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.ralvadex.news.widget.ProgramHeadView;

public class ProgramDetailActivity_ViewBinding<T extends ProgramDetailActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the click listeners it set on the back and share views.
     */
    private View backClickView;

    private View shareClickView;

    @UiThread
    public ProgramDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mColumHead = Utils.findRequiredViewAsType(source, R.id.home_page_view,
                "field 'mColumHead'", ProgramHeadView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart,
                "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout,
                "field 'mAppbarLayout'", AppBarLayout.class);
        // The back view is found as a plain View first so the same instance can be cast into
        // mBackView and given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back,
                "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.iv_back, "field 'mBackView'",
                ImageView.class);
        backClickView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share view follows the same find, cast and listen sequence as the back view.
        view =
                Utils.findRequiredView(source, R.id.iv_share,
                        "field 'mShareView' and method 'onViewClicked'");
        target.mShareView = Utils.castView(view, R.id.iv_share, "field 'mShareView'",
                ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'mTitleView'", TextView.class);
        target.mTitleLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg,
                "field 'mTitleLayoutBg'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout,
                "field 'mLayout'", LinearLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'",
                Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mColumHead = null;
        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mAppbarLayout = null;
        target.mBackView = null;
        target.mShareView = null;
        target.mTitleView = null;
        target.mTitleLayoutBg = null;
        target.mLayout = null;
        target.mToolBar = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // the anonymous click handlers.
        backClickView.setOnClickListener(null);
        backClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;

        this.target = null;
    }
}
