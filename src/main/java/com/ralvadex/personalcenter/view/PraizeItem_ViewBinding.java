/*
 * Binds PraizeItem's four view fields by id when constructed and clears them on unbind. Each
 * lookup requires the view to be present with the given type, and the quoted field name describes
 * a failed lookup.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class PraizeItem_ViewBinding<T extends PraizeItem> implements Unbinder {
  protected T target;

  @UiThread
  public PraizeItem_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvOper = Utils.findRequiredViewAsType(source, R.id.tv_oper, "field 'mTvOper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvOper = null;

    this.target = null;
  }
}
