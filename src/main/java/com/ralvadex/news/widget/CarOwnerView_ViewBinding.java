/*
 * Connects CarOwnerView's icon and text fields to the views with matching ids inside a source
 * view, and clears them again on unbind.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CarOwnerView_ViewBinding<T extends CarOwnerView> implements Unbinder {
  protected T target;

  @UiThread
  public CarOwnerView_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up the view by id and casts it; the quoted field name goes into the error raised when
    // the view is missing or has another type.
    target.mIvCarIco = Utils.findRequiredViewAsType(source, R.id.iv_car_ico, "field 'mIvCarIco'", ImageView.class);
    target.mTvCarUser = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'mTvCarUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is cleared at the end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCarIco = null;
    target.mTvCarUser = null;

    this.target = null;
  }
}
