/*
 * Binds the four view fields of a MyLiveAdapter.ViewHolder to child views of the inflated item
 * layout, and clears them again. The constructor looks each view up by id in the source view
 * through ButterKnife, which throws if a view is missing or of another type. unbind nulls the four
 * fields and then the stored target, so each binding can be cleared only once.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.LiveStatusTextBar;

public class MyLiveAdapter$ViewHolder_ViewBinding<T extends MyLiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mLiveTitle'", TextView.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mLiveTime'", TextView.class);
    target.mLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mLiveCover'", ImageView.class);
    target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this guard makes a second call fail loudly rather
    // than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLiveTitle = null;
    target.mLiveTime = null;
    target.mLiveCover = null;
    target.mLiveStatusBar = null;

    this.target = null;
  }
}
