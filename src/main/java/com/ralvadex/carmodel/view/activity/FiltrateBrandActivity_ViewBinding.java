/*
 * Binds seven views of the brand filter screen onto the activity's fields when built with the root
 * view, and nulls them in unbind. No click listeners are set, so the activity is the only
 * reference this binder keeps.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

public class FiltrateBrandActivity_ViewBinding<T extends FiltrateBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread after the layout holding source is inflated. A missing or mistyped
   * id aborts binding with IllegalStateException at that view, and fields bound before it stay
   * set.
   */
  @UiThread
  public FiltrateBrandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_brand_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_selected_labels, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.mFlButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'mFlButton'", FrameLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.sc_car_num, "field 'mButton'", StateSelectCarLayout.class);
    target.mFloatText = Utils.findRequiredViewAsType(source, R.id.tv_float_brand, "field 'mFloatText'", TextView.class);
    target.mQuickIndex = Utils.findRequiredViewAsType(source, R.id.qi_letter_sidebar, "field 'mQuickIndex'", QuickIndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlContent = null;
    target.mRecyclerView = null;
    target.mLabelRecyclerView = null;
    target.mFlButton = null;
    target.mButton = null;
    target.mFloatText = null;
    target.mQuickIndex = null;

    // Dropping the reference lets the activity be collected even if this binder object outlives
    // it.
    this.target = null;
  }
}
