/*
 * Wires CustomBindView to its layout. The constructor finds each child by id in source, stores it
 * in the matching target field and routes clicks on both account cards to target.onClick. unbind
 * reverses this, nulling every field and detaching both click listeners, which is why the two card
 * views are kept. A second unbind throws, since target is already null.
 */
package com.drarono.autoeasy.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;

public class CustomBindView_ViewBinding<T extends CustomBindView> implements Unbinder {
  protected T target;

  private View accountOneClickView;

  private View accountTwoClickView;

  @UiThread
  public CustomBindView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string feeds ButterKnife's error when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.view_account_1, "field 'viewAccount1' and method 'onClick'");
    target.viewAccount1 = view;
    accountOneClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the anonymous class captures
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The AsType lookup also fails if the found view is not a TextView.
    target.tvAccount1 = Utils.findRequiredViewAsType(source, R.id.tv_account_1, "field 'tvAccount1'", TextView.class);
    target.ivAccout1 = Utils.findRequiredViewAsType(source, R.id.iv_account_1, "field 'ivAccout1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvCoinNum1 = Utils.findRequiredViewAsType(source, R.id.tv_coin_num_1, "field 'tvCoinNum1'", TextView.class);
    // Tip views are bound as plain View, since only their visibility is changed.
    target.tvErrorTips1 = Utils.findRequiredView(source, R.id.tv_error_tips_1, "field 'tvErrorTips1'");
    view = Utils.findRequiredView(source, R.id.view_account_2, "field 'viewAccount2' and method 'onClick'");
    target.viewAccount2 = view;
    accountTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccount2 = Utils.findRequiredViewAsType(source, R.id.tv_account_2, "field 'tvAccount2'", TextView.class);
    target.ivAccout2 = Utils.findRequiredViewAsType(source, R.id.iv_account_2, "field 'ivAccout2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvCoinNum2 = Utils.findRequiredViewAsType(source, R.id.tv_coin_num_2, "field 'tvCoinNum2'", TextView.class);
    target.tvErrorTips2 = Utils.findRequiredView(source, R.id.tv_error_tips_2, "field 'tvErrorTips2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAccount1 = null;
    target.tvAccount1 = null;
    target.ivAccout1 = null;
    target.tvName1 = null;
    target.tvCoinNum1 = null;
    target.tvErrorTips1 = null;
    target.viewAccount2 = null;
    target.tvAccount2 = null;
    target.ivAccout2 = null;
    target.tvName2 = null;
    target.tvCoinNum2 = null;
    target.tvErrorTips2 = null;

    // Removing the listeners drops the reference the anonymous classes hold to target.
    accountOneClickView.setOnClickListener(null);
    accountOneClickView = null;

    accountTwoClickView.setOnClickListener(null);
    accountTwoClickView = null;

    // Clearing target marks the binder as used, which arms the guard above.
    this.target = null;
  }
}
