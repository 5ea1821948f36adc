/*
 * Connects a WatchLiveActivity to its inflated views. The constructor looks up the loading header,
 * root layout and container by id and routes back-button clicks to onViewClicked through a
 * debouncing listener. unbind clears all of that and can run only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class WatchLiveActivity_ViewBinding<T extends WatchLiveActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public WatchLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRlRoot'", LinearLayout.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'mContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
    backView = view;
    // The listener captures target, so it holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlLoadingHead = null;
    target.mRlRoot = null;
    target.mContainerView = null;

    // Detaching the click listener drops the activity reference captured by the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
