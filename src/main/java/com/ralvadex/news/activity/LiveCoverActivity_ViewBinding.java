/*
 * Connects LiveCoverActivity's @BindView fields and @OnClick handler to the inflated layout, as
 * ButterKnife.bind expects of a class with this name. The constructor looks up the four views and
 * wires the three buttons to onViewClicked. It keeps the button views so that unbind can detach
 * their listeners and clear every reference.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveCoverActivity_ViewBinding<T extends LiveCoverActivity> implements Unbinder {
  protected T target;

  private View closeView;

  private View moreView;

  private View startLiveView;

  @UiThread
  public LiveCoverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'mTvLiveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeView = view;
    // All three buttons go to the one onViewClicked, which tells them apart by view id; the
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_live, "method 'onViewClicked'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.mTvDate = null;
    target.mTvTitle = null;
    target.mTvLiveType = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;

    this.target = null;
  }
}
