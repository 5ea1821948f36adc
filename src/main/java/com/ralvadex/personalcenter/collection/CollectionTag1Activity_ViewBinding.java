/*
 * Binds CollectionTag1Activity's views by id from a source view and routes clicks on the Next and
 * close views to the activity's onClick; unbind reverses this. The constructor fails on any
 * missing required view. unbind works only once: it clears target and throws if called again.
 */
package com.ralvadex.personalcenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CollectionTag1Activity_ViewBinding<T extends CollectionTag1Activity> implements Unbinder {
  protected T target;

  private View nextView;

  private View closeView;

  @UiThread
  public CollectionTag1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onClick'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    nextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlGroup1 = Utils.findRequiredViewAsType(source, R.id.rv_group1, "field 'mRlGroup1'", RecyclerView.class);
    target.mRlGroup2 = Utils.findRequiredViewAsType(source, R.id.rv_group2, "field 'mRlGroup2'", RecyclerView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // The close view has no activity field; it is kept here only so unbind can remove its
    // listener.
    closeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlNext = null;
    target.mRlGroup1 = null;
    target.mRlGroup2 = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;

    // The listeners capture target, so removing them drops those references to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
