/*
 * Binds and releases the cover ImageView of a TabColumnItemViewAdapter row holder.
 * ButterKnife.bind in the holder's constructor creates this binding, and unbind() may run only
 * once per binding.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TabColumnItemViewAdapter$ViewHolder_ViewBinding<T extends TabColumnItemViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabColumnItemViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming mIvCover if the row layout has no iv_cover view.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;

    // Dropping the target makes any second unbind() throw above.
    this.target = null;
  }
}
