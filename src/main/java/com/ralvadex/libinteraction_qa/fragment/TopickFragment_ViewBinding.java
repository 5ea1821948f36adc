/*
 * Binds the TopickFragment's views by id within the given root view, and routes clicks on the
 * footer and on the ask button to the fragment's onViewClicked. Each lookup is required, so a
 * missing id or a wrong view type makes ButterKnife throw, naming the field. unbind undoes all of
 * it: it nulls the fragment's fields, detaches both click listeners, and drops the target, so any
 * later unbind throws.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class TopickFragment_ViewBinding<T extends TopickFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewRlFooter;

  private View viewIvAskRepley;

  @UiThread
  public TopickFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. It is looked up once,
    // cast for the field, then given the listener.
    View view;
    target.ivHeadContent = Utils.findRequiredViewAsType(source, R.id.interaction_qa_iv_head_content, "field 'ivHeadContent'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.interaction_qa_tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.interaction_qa_tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.interaction_qa_ppbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.interaction_qa_bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.interaction_qa_fl_title, "field 'mFlTitle'", FrameLayout.class);
    target.interactionQaEmptyFooter = Utils.findRequiredViewAsType(source, R.id.interaction_qa_footer, "field 'interactionQaEmptyFooter'", LinearLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_navigation_view, "field 'mNavigationView'", BPNavigationView.class);
    target.mLlTopic = Utils.findRequiredViewAsType(source, R.id.interaction_qa_ll_title, "field 'mLlTopic'", LinearLayout.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_footer, "field 'rlFooter' and method 'onViewClicked'");
    target.rlFooter = Utils.castView(view, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
    viewRlFooter = view;
    // The listener is ButterKnife's debouncing one, so a quick second tap, even on the other bound
    // view, is dropped until the first click has gone through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same onViewClicked, which gets the clicked view and can tell the two
        // apart by it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ask_repley, "field 'ivAskRepley' and method 'onViewClicked'");
    target.ivAskRepley = Utils.castView(view, R.id.iv_ask_repley, "field 'ivAskRepley'", ImageView.class);
    viewIvAskRepley = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rewardTime = Utils.findRequiredViewAsType(source, R.id.interaction_qa_tv_reward_time, "field 'rewardTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadContent = null;
    target.tvHeadTitle = null;
    target.tvHeadContent = null;
    target.mAppbarLayout = null;
    target.mRecyclerView = null;
    target.mYcRefreshLayout = null;
    target.mFlTitle = null;
    target.interactionQaEmptyFooter = null;
    target.mNavigationView = null;
    target.mLlTopic = null;
    target.ivCarImage = null;
    target.tvCarName = null;
    target.rlFooter = null;
    target.ivAskRepley = null;
    target.rewardTime = null;

    // Detaching the listeners ends their hold on the fragment through the captured target.
    viewRlFooter.setOnClickListener(null);
    viewRlFooter = null;
    viewIvAskRepley.setOnClickListener(null);
    viewIvAskRepley = null;

    this.target = null;
  }
}
