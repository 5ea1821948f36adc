/*
 * Butter Knife binder for the column tab row holder. The constructor finds the title, the
 * selection marker and the root layout by resource id and assigns them to the holder, and unbind
 * nulls them. A missing or mistyped view makes the constructor throw, and unbind throws once the
 * bindings are cleared.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ColumnTabAdapter$ViewHolder_ViewBinding<T extends ColumnTabAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnTabAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvSelect = null;
    target.mRlRoot = null;
  }
}
