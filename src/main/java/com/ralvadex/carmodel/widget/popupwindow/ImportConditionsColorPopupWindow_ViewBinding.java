/*
 * ButterKnife binding for ImportConditionsColorPopupWindow. The constructor finds the loading
 * container and the color grid in the inflated view and assigns them to the popup's
 * package-visible fields. unbind clears those fields.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ImportConditionsColorPopupWindow_ViewBinding<T extends ImportConditionsColorPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public ImportConditionsColorPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class, and the
    // field text names the field in that error.
    target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingContent = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
