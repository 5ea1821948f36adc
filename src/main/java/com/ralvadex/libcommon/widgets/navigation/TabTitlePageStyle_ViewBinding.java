/*
 * Fills and clears the two view fields of a TabTitlePageStyle. The constructor looks up each view
 * by id in the source view and checks its type, and unbind sets both fields to null and drops the
 * target. The constructor is meant for the UI thread, and unbind works once; a second call throws
 * IllegalStateException.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.R;

public class TabTitlePageStyle_ViewBinding<T extends TabTitlePageStyle> implements Unbinder {
  protected T target;

  @UiThread
  public TabTitlePageStyle_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view found has another type, naming the
    // field in the message.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.base_toolbar_navigation, "field 'mNavigationView'", BPTabNavigationView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.base_appbar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationView = null;
    target.mAppBar = null;

    this.target = null;
  }
}
