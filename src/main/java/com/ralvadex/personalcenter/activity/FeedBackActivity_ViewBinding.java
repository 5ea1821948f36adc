/*
 * Looks up FeedBackActivity's list, refresh layout and submit button by id, puts them in the
 * target's fields, and routes the submit button's clicks to the activity's click method; unbind
 * undoes both.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field is
   * nulled.
   */
  private View submitFeedbackView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_start_submit_feedback, "field 'mSubmitBack' and method 'click'");
    target.mSubmitBack = view;
    submitFeedbackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the
    // submit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSubmitBack = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds
    // the activity.
    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;

    this.target = null;
  }
}
