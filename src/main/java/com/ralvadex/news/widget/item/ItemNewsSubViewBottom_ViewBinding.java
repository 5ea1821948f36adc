/*
 * Connects an ItemNewsSubViewBottom to its inflated children. The constructor finds six views by
 * id under source and stores each in the matching target field and in a private field here. It
 * also gives each view a debouncing click listener that passes the clicked view to
 * target.onViewClick. The private fields exist so unbind can later remove those listeners. unbind
 * nulls the target's fields, detaches the six listeners and drops target, and calling it a second
 * time throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemNewsSubViewBottom_ViewBinding<T extends ItemNewsSubViewBottom> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind knows it already ran.
   */
  protected T target;

  private View viewIvComment;

  private View viewTvComment;

  private View viewIvZan;

  private View viewTvZan;

  private View viewIvShare;

  private View viewTvShare;

  @UiThread
  public ItemNewsSubViewBottom_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and puts
    // this description in its message. castView throws the same way when the view is not an
    // ImageView, so a layout mismatch shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClick'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    viewIvComment = view;
    // The debouncing listener ignores a second click that arrives before the first is reset. All
    // six listeners pass the clicked view, so onViewClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mCommentCountView' and method 'onViewClick'");
    target.mCommentCountView = Utils.castView(view, R.id.tv_comment, "field 'mCommentCountView'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'onViewClick'");
    target.mIvZan = Utils.castView(view, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    viewIvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'mAgreeCountView' and method 'onViewClick'");
    target.mAgreeCountView = Utils.castView(view, R.id.tv_zan, "field 'mAgreeCountView'", TextView.class);
    viewTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareView' and method 'onViewClick'");
    target.mShareView = Utils.castView(view, R.id.iv_share, "field 'mShareView'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTxt' and method 'onViewClick'");
    target.mShareTxt = Utils.castView(view, R.id.tv_share, "field 'mShareTxt'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvComment = null;
    target.mCommentCountView = null;
    target.mIvZan = null;
    target.mAgreeCountView = null;
    target.mShareView = null;
    target.mShareTxt = null;

    // Each anonymous listener holds target, so leaving it attached would keep the target reachable
    // through the views.
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewTvZan.setOnClickListener(null);
    viewTvZan = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;

    this.target = null;
  }
}
