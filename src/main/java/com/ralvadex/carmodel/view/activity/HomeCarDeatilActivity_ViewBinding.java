/*
 * Binds the car detail screen's RecyclerView and content layout onto the activity's fields and
 * nulls them in unbind. No click listeners are set.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class HomeCarDeatilActivity_ViewBinding<T extends HomeCarDeatilActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCarDeatilActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list is found under the generic id recyclerView. A missing view, or one that is not a
    // RecyclerView, throws IllegalStateException naming selectDetailRecycleview.
    target.selectDetailRecycleview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'selectDetailRecycleview'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_Content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectDetailRecycleview = null;
    target.mLlContent = null;

    this.target = null;
  }
}
