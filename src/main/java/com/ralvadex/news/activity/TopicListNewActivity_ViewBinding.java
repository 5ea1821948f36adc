/*
 * Binds the activity's views by id from a root view and routes clicks on the back and share views
 * to onViewClicked. The constructor fills each annotated field and fails if a view is missing or
 * of the wrong type; unbind nulls those fields, detaches both click listeners and may run only
 * once per binding.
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
import com.ralvadex.news.widget.TopicHeadView;

public class TopicListNewActivity_ViewBinding<T extends TopicListNewActivity> implements Unbinder {
    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View backClickView;
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;
    private View shareClickView;

    @UiThread
    public TopicListNewActivity_ViewBinding(final T t, View view) {
        this.target = t;
        t.mTopicHeadView = Utils.findRequiredViewAsType(view, R.id.home_page_view, "field 'mTopicHeadView'", TopicHeadView.class);
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        t.mBPRefreshLayout = Utils.findRequiredViewAsType(view, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        t.mAppbarLayout = Utils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        // findRequiredView followed by castView keeps a plain View for attaching the click
        // listener; the description names both field and method so a missing view yields a clear
        // error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'mBackView' and method 'onViewClicked'");
        t.mBackView = Utils.castView(findRequiredView, R.id.iv_back, "field 'mBackView'", ImageView.class);
        this.backClickView = findRequiredView;
        // DebouncingOnClickListener drops a tap that follows another too closely, so a quick
        // double tap on back or share calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mTitleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitleView'", TextView.class);
        t.mTitleLayoutBg = Utils.findRequiredViewAsType(view, R.id.layout_title_bg, "field 'mTitleLayoutBg'", FrameLayout.class);
        t.mLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLayout'", LinearLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_share, "field 'mShareView' and method 'onViewClicked'");
        t.mShareView = Utils.castView(findRequiredView2, R.id.iv_share, "field 'mShareView'", ImageView.class);
        this.shareClickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mRootLayout = Utils.findRequiredViewAsType(view, R.id.title_layout_view, "field 'mRootLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A second unbind throws instead of silently doing nothing, because target is already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTopicHeadView = null;
        t.mRecyclerView = null;
        t.mBPRefreshLayout = null;
        t.mAppbarLayout = null;
        t.mBackView = null;
        t.mTitleView = null;
        t.mTitleLayoutBg = null;
        t.mLayout = null;
        t.mShareView = null;
        t.mRootLayout = null;
        // Detaching the listeners removes the views' references to the activity held through the
        // anonymous click listeners.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.shareClickView.setOnClickListener(null);
        this.shareClickView = null;
        this.target = null;
    }
}
