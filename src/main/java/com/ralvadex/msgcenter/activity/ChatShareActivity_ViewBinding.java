/*
 * Assigns the three view fields of `ChatShareActivity` by finding required views by id in the
 * given root view, so a missing view or wrong type fails here. `unbind` nulls those fields and
 * drops the target, and a second `unbind` call is rejected.
 */
package com.ralvadex.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.msgcenter.R;

public class ChatShareActivity_ViewBinding<T extends ChatShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabs'", BpTabIndicator.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is cleared at the end of the first `unbind`, so calling it again throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabs = null;
    target.ivBack = null;

    this.target = null;
  }
}
