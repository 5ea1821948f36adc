/*
 * Binds the member row view into an ItemViewHodler's itemFanView on construction and clears it on
 * unbind. A missing view fails with the quoted field name. unbind nulls target first, so any later
 * call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.ItemMemberView;

public class MemberAdapter$ItemViewHodler_ViewBinding<T extends MemberAdapter.ItemViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MemberAdapter$ItemViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.itemFanView = Utils.findRequiredViewAsType(source, R.id.fan_layout, "field 'itemFanView'", ItemMemberView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFanView = null;
  }
}
