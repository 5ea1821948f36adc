/*
 * Assigns MyLiveActivity's title text and back icon fields from the given view tree, and unbind
 * clears them again. Both lookups are required, so a missing view fails at binding time rather
 * than later.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class MyLiveActivity_ViewBinding<T extends MyLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'mBackView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCenterTxt = null;
    target.mBackView = null;

    this.target = null;
  }
}
