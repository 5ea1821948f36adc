/*
 * Looks up the refresh layout and the web view by id in the inflated view and writes them into the
 * fragment's fields, then clears them again on unbind.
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

public class TeHuiPinPaiFragment_ViewBinding<T extends TeHuiPinPaiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeHuiPinPaiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, and the
    // message names the field.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_view, "field 'mRefreshView'", BPRefreshLayout.class);
    target.mBpWebView = Utils.findRequiredViewAsType(source, R.id.carmdoel_usedcar_webview, "field 'mBpWebView'", HomeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;
    target.mBpWebView = null;

    this.target = null;
  }
}
