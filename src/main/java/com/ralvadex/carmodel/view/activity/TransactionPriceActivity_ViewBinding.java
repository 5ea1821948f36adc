/*
 * Binds six views of the transaction price screen onto the activity. Taps on the back icon, the
 * choose-car text and the add icon all go to the single onViewClick method, which receives the
 * tapped view. unbind nulls the fields, detaches the three listeners and releases the activity,
 * and it throws if called again.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class TransactionPriceActivity_ViewBinding<T extends TransactionPriceActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View viewCarmodelIvTpBack;

  /**
   * Same view as target.mChoiceCarTv. It is kept here so its listener can be removed after that
   * field has been nulled.
   */
  private View viewCarmodelTvTpChoiceCar;

  private View viewCarmodelIvTpAdd;

  @UiThread
  public TransactionPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_tp_tab, "field 'mTabTl'", TabLayout.class);
    target.mTpListRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_tp_tp_list, "field 'mTpListRv'", RecyclerView.class);
    // Typed as ViewGroup, so any layout container under this id passes the check.
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_cl_tp_loading, "field 'mLoadingContainer'", ViewGroup.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_view_tp_refresh, "field 'mRefreshView'", BPRefreshLayout.class);
    target.mChoiceCarTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tp_choice_car, "field 'mChoiceCarTv'", TextView.class);
    // Typed as a plain View, so the id may point to any widget. mClick gets no listener in this
    // binder.
    target.mClick = Utils.findRequiredViewAsType(source, R.id.carmodel_view_tp_click, "field 'mClick'", View.class);
    // All three buttons share onViewClick, and each listener passes the tapped view p0 to it.
    view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_back, "method 'onViewClick'");
    viewCarmodelIvTpBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_tv_tp_choice_car, "method 'onViewClick'");
    viewCarmodelTvTpChoiceCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_add, "method 'onViewClick'");
    viewCarmodelIvTpAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one nulls this.target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabTl = null;
    target.mTpListRv = null;
    target.mLoadingContainer = null;
    target.mRefreshView = null;
    target.mChoiceCarTv = null;
    target.mClick = null;

    viewCarmodelIvTpBack.setOnClickListener(null);
    viewCarmodelIvTpBack = null;
    viewCarmodelTvTpChoiceCar.setOnClickListener(null);
    viewCarmodelTvTpChoiceCar = null;
    viewCarmodelIvTpAdd.setOnClickListener(null);
    viewCarmodelIvTpAdd = null;

    this.target = null;
  }
}
