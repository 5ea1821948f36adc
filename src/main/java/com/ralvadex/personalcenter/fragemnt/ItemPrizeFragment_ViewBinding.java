/*
 * Connects ItemPrizeFragment's view fields to views found by id in the inflated layout. It routes
 * clicks on the address row to onAddressClick and clicks on the commit button to onCommitClick.
 * unbind undoes all of this: it nulls every field, detaches both listeners and drops the target.
 * The binding can therefore be used once between construction and unbind.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class ItemPrizeFragment_ViewBinding<T extends ItemPrizeFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View addressClickView;

  private View commitClickView;

  @UiThread
  public ItemPrizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    target.mTvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'mTvAddressHint'", TextView.class);
    // The address row is both a field and the click target, so it is found once, cast, and given a
    // listener that calls onAddressClick. The debouncing listener ignores repeated clicks that
    // arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onAddressClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'mTvPrizeName'", TextView.class);
    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'mIvPrize'", ImageView.class);
    target.mEtTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'mEtTips'", EditText.class);
    target.mTvTipNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_num, "field 'mTvTipNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onCommitClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAddress = null;
    target.mTvAddressHint = null;
    target.mLlAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvPrizeName = null;
    target.mIvPrize = null;
    target.mEtTips = null;
    target.mTvTipNum = null;
    target.mTvCommit = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    this.target = null;
  }
}
