/*
 * Butter Knife binding for the brand list page. The constructor fills four view fields of the
 * activity from the layout. unbind sets them, and then its own target, back to null, so the
 * activity no longer holds the views.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;

public class BrandListActivity_ViewBinding<T extends BrandListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuickIndex = Utils.findRequiredViewAsType(source, R.id.qi_brand_list, "field 'mQuickIndex'", QuickIndexBar.class);
    target.mFloatText = Utils.findRequiredViewAsType(source, R.id.tv_toast_brand_list, "field 'mFloatText'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mQuickIndex = null;
    target.mFloatText = null;
    target.mRlContent = null;

    this.target = null;
  }
}
