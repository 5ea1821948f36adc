/*
 * Binds four views of the filter popup to its fields: the RecyclerView and three TextViews for the
 * config title, the close label and the config label. It fails fast with an exception naming the
 * field when any id is absent from the source. No click handling is wired here.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class FiltratePopupWindow_ViewBinding<T extends FiltratePopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public FiltratePopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfigTitle = Utils.findRequiredViewAsType(source, R.id.tv_config_title, "field 'mTvConfigTitle'", TextView.class);
    target.mTvConfigClose = Utils.findRequiredViewAsType(source, R.id.tv_config_close, "field 'mTvConfigClose'", TextView.class);
    target.mTvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config, "field 'mTvConfig'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvConfigTitle = null;
    target.mTvConfigClose = null;
    target.mTvConfig = null;

    this.target = null;
  }
}
