/*
 * Connects AskPriceExitDialog's six view fields and its onViewClicked handler to views in the
 * inflated layout, and later releases them. The constructor looks up each view by id and casts it
 * to the field's type. It also routes clicks on three more views, through debouncing listeners, to
 * onViewClicked. unbind reverses all of this and can succeed only once.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class AskPriceExitDialog_ViewBinding<T extends AskPriceExitDialog> implements Unbinder {
  /**
   * Held so that unbind can clear the dialog's fields. Null after unbind marks the bindings as
   * released.
   */
  protected T target;

  private View viewGetMarkdown;

  private View viewKnow;

  private View viewClose;

  @UiThread
  public AskPriceExitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or a view of another type, makes the constructor
    // throw with the field name in the message.
    target.mTvMarkdownDesc = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown_desc, "field 'mTvMarkdownDesc'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.clues_tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mFpcbProtocol = Utils.findRequiredViewAsType(source, R.id.clues_fpcb_protocol, "field 'mFpcbProtocol'", FormProtocolCheckBox.class);
    target.mLlAsk = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask, "field 'mLlAsk'", LinearLayout.class);
    target.mTvMarkdown = Utils.findRequiredViewAsType(source, R.id.clues_tv_markdown, "field 'mTvMarkdown'", TextView.class);
    target.mLlAskSuccess = Utils.findRequiredViewAsType(source, R.id.clues_ll_ask_success, "field 'mLlAskSuccess'", LinearLayout.class);
    // The click targets are kept in fields only so that unbind can remove their listeners.
    viewGetMarkdown = Utils.findRequiredView(source, R.id.clues_tv_get_markdown, "method 'onViewClicked'");
    // The debouncing listener suppresses clicks that follow too closely after one already
    // accepted, which helps keep a double tap from submitting twice.
    viewGetMarkdown.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewKnow = Utils.findRequiredView(source, R.id.clues_tv_know, "method 'onViewClicked'");
    viewKnow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewClose = Utils.findRequiredView(source, R.id.clues_iv_close, "method 'onViewClicked'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMarkdownDesc = null;
    target.mTvMobile = null;
    target.mFpcbProtocol = null;
    target.mLlAsk = null;
    target.mTvMarkdown = null;
    target.mLlAskSuccess = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the dialog through their listeners.
    viewGetMarkdown.setOnClickListener(null);
    viewGetMarkdown = null;
    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
