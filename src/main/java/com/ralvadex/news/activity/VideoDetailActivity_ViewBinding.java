/*
 * Connects VideoDetailActivity to its views. The constructor looks up the loading header and the
 * back icon, fails if either is missing, and wires the icon to onViewClicked. unbind releases both
 * and can run only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  protected T target;

  private View backButton;

  @UiThread
  public VideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
    backButton = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap calls onViewClicked once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlLoadingHead = null;

    backButton.setOnClickListener(null);
    backButton = null;

    this.target = null;
  }
}
