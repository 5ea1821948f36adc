/*
 * Binds DetialImageInqueryView's five views by id from a source view and clears them, plus its
 * target, on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialImageInqueryView_ViewBinding<T extends DetialImageInqueryView> implements Unbinder {
  protected T target;

  @UiThread
  public DetialImageInqueryView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    // The ids pair crosswise with the names: mCarPrice takes car_price_txt and mCarTxt takes
    // car_price, so layout edits must keep this mapping.
    target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price_txt, "field 'mCarPrice'", TextView.class);
    target.mAskPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mAskPriceTxt'", TextView.class);
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mCarImage'", ImageView.class);
    target.mCarTxt = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarName = null;
    target.mCarPrice = null;
    target.mAskPriceTxt = null;
    target.mCarImage = null;
    target.mCarTxt = null;

    this.target = null;
  }
}
