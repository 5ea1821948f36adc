/*
 * Binds the guidance screen's views and clicks. The constructor looks up each required view in the
 * source, assigns it to the activity's fields, and wires the submit and jump views to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners. unbind
 * reverses all of this and can run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarmodelGuidanceActivity_ViewBinding<T extends CarmodelGuidanceActivity> implements Unbinder {
  protected T target;

  private View submitView;

  private View jumpView;

  @UiThread
  public CarmodelGuidanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The submit view serves both as the mTvSubmit field and as a click target, so it is fetched
    // once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.carmodel_tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.carmodel_tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another, so rapid
    // repeat taps do not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbBudget1 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_1, "field 'mCbBudget1'", CheckBox.class);
    target.mCbBudget2 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_2, "field 'mCbBudget2'", CheckBox.class);
    target.mCbBudget3 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_3, "field 'mCbBudget3'", CheckBox.class);
    target.mCbBudget4 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_4, "field 'mCbBudget4'", CheckBox.class);
    target.mCbLevel1 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_1, "field 'mCbLevel1'", CheckBox.class);
    target.mCbLevel2 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_2, "field 'mCbLevel2'", CheckBox.class);
    target.mCbLevel3 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_3, "field 'mCbLevel3'", CheckBox.class);
    target.mCbLevel4 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_4, "field 'mCbLevel4'", CheckBox.class);
    // The jump view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.carmodel_tv_jump, "method 'onViewClicked'");
    jumpView = view;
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
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSubmit = null;
    target.mCbBudget1 = null;
    target.mCbBudget2 = null;
    target.mCbBudget3 = null;
    target.mCbBudget4 = null;
    target.mCbLevel1 = null;
    target.mCbLevel2 = null;
    target.mCbLevel3 = null;
    target.mCbLevel4 = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    submitView.setOnClickListener(null);
    submitView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;

    this.target = null;
  }
}
