/*
 * Assigns the four views that VR5gFragment declares with BindView to its fields, and clears them
 * again on unbind. The constructor looks up each id in the given source view and casts it, failing
 * at bind time if a view is missing or has another type. unbind nulls the fields and drops the
 * target.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class VR5gFragment_ViewBinding<T extends VR5gFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VR5gFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlSerialsContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_5g_serials_container, "field 'mLlSerialsContainer'", LinearLayout.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mClContent'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_vr_5g, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mRcv5gVr = Utils.findRequiredViewAsType(source, R.id.carmodel_rcv_5g_vr, "field 'mRcv5gVr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSerialsContainer = null;
    target.mClContent = null;
    target.mRefreshLayout = null;
    target.mRcv5gVr = null;

    this.target = null;
  }
}
