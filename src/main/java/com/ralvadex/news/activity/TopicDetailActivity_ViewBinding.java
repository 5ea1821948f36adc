/*
 * Binds TopicDetailActivity's view fields from a root view, and wires its two rl_head1 image
 * buttons to onViewClicked through debounced click listeners. The constructor looks up each id and
 * throws if a view is missing or of the wrong type. unbind reverses every field assignment, clears
 * both click listeners and succeeds only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on the back button; headShareView serves the
   * same purpose for the share button.
   */
  private View headBackView;

  private View headShareView;

  /**
   * Every required view must exist in source with the expected type, or Utils throws and binding
   * stops partway.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvHeadContent = Utils.findRequiredViewAsType(source, R.id.iv_head_content, "field 'mIvHeadContent'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'mTvHeadContent'", TextView.class);
    target.mIvRlHeadBack = Utils.findRequiredViewAsType(source, R.id.iv_rl_head_back, "field 'mIvRlHeadBack'", ImageView.class);
    target.mTvRlHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_rl_head_title, "field 'mTvRlHeadTitle'", TextView.class);
    target.mIvRlHeadShare = Utils.findRequiredViewAsType(source, R.id.iv_rl_head_share, "field 'mIvRlHeadShare'", ImageView.class);
    target.mRlHeadContainer = Utils.findRequiredViewAsType(source, R.id.rl_head_container, "field 'mRlHeadContainer'", RelativeLayout.class);
    View view;
    // These two views need both a field and a click handler, so each is found as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_rl_head1_back, "field 'mIvRlHead1Back' and method 'onViewClicked'");
    target.mIvRlHead1Back = Utils.castView(view, R.id.iv_rl_head1_back, "field 'mIvRlHead1Back'", ImageView.class);
    headBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rl_head1_share, "field 'mIvRlHead1Share' and method 'onViewClicked'");
    target.mIvRlHead1Share = Utils.castView(view, R.id.iv_rl_head1_share, "field 'mIvRlHead1Share'", ImageView.class);
    headShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlHead1Container = Utils.findRequiredViewAsType(source, R.id.rl_head1_container, "field 'mRlHead1Container'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Callers must unbind exactly once, because a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the activity's references to views of the detached layout.
    target.mIvHeadContent = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbarLayout = null;
    target.mRecyclerView = null;
    target.mTvHeadTitle = null;
    target.mTvHeadContent = null;
    target.mIvRlHeadBack = null;
    target.mTvRlHeadTitle = null;
    target.mIvRlHeadShare = null;
    target.mRlHeadContainer = null;
    target.mIvRlHead1Back = null;
    target.mIvRlHead1Share = null;
    target.mRlHead1Container = null;
    target.mRootView = null;

    // The listeners are removed before the saved views are dropped, so those views no longer call
    // into the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headShareView.setOnClickListener(null);
    headShareView = null;

    this.target = null;
  }
}
