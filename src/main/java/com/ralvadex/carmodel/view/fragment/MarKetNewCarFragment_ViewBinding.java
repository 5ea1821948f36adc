/*
 * Binds a MarKetNewCarFragment to a BPRefreshLayout, a content LinearLayout and a RecyclerView.
 * The fields are found by id in the constructor and nulled in unbind().
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class MarKetNewCarFragment_ViewBinding<T extends MarKetNewCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarKetNewCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    // The carmodel_container id is also used by other fragments' layouts with other types. Here it
    // must be a LinearLayout in this fragment's layout.
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mLLContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_market_car_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBPRefreshLayout = null;
    target.mLLContent = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
