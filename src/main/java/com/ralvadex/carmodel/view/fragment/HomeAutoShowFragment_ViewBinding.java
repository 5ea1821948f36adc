/*
 * Binds HomeAutoShowFragment's two view fields by ID in the constructor and clears them again in
 * unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.home.HomeWebView;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class HomeAutoShowFragment_ViewBinding<T extends HomeAutoShowFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAutoShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the view is missing or has another
    // type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_view, "field 'mRefreshView'", BPRefreshLayout.class);
    target.mBpWebView = Utils.findRequiredViewAsType(source, R.id.carmdoel_usedcar_webview, "field 'mBpWebView'", HomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;
    target.mBpWebView = null;

    this.target = null;
  }
}
