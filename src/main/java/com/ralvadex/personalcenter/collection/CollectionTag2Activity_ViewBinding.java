/*
 * Binds CollectionTag2Activity's views from its layout and routes clicks on the coin, recommend,
 * back and close views to its onClick through debouncing listeners. The constructor looks up each
 * view as required, so a layout without one of these ids fails at bind time. unbind clears the
 * activity's fields and the listeners, and may be called only once.
 */
package com.ralvadex.personalcenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CollectionTag2Activity_ViewBinding<T extends CollectionTag2Activity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewTvGetCoin;

  private View viewTvBack;

  private View viewTvGetRecommend;

  private View viewIvClose;

  @UiThread
  public CollectionTag2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_coin, "field 'mTvGetCoin' and method 'onClick'");
    target.mTvGetCoin = Utils.castView(view, R.id.tv_get_coin, "field 'mTvGetCoin'", TextView.class);
    viewTvGetCoin = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_recommend, "field 'mTvGetRecommend' and method 'onClick'");
    target.mTvGetRecommend = Utils.castView(view, R.id.tv_get_recommend, "field 'mTvGetRecommend'", TextView.class);
    viewTvGetRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlContent = null;
    target.mTvGetCoin = null;
    target.mTvGetRecommend = null;
    target.mTvBack = null;
    target.mIvClose = null;

    // Removing the listeners means the views no longer reference the activity through them.
    viewTvGetCoin.setOnClickListener(null);
    viewTvGetCoin = null;
    viewTvGetRecommend.setOnClickListener(null);
    viewTvGetRecommend = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
