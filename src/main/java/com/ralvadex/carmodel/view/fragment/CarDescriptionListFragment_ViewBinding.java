/*
 * Stores CarDescriptionListFragment's container and refresh layout in its fields and clears them
 * on unbind; no listeners are attached, so unbind only nulls the two fields and target.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarDescriptionListFragment_ViewBinding<T extends CarDescriptionListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarDescriptionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
