/*
 * A ButterKnife binder for DetialTitleUserView that fills its four view fields from the source
 * view. It sets no click listeners, because the view registers its own. unbind nulls the fields
 * and refuses a second call.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class DetialTitleUserView_ViewBinding<T extends DetialTitleUserView> implements Unbinder {
  protected T target;

  @UiThread
  public DetialTitleUserView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, which surfaces
    // layout mismatches when binding.
    target.mCarLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'mCarLayout'", LinearLayout.class);
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
    target.mCarTxt = Utils.findRequiredViewAsType(source, R.id.car_txt, "field 'mCarTxt'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarLayout = null;
    target.mCarImage = null;
    target.mCarTxt = null;
    target.mUserNameView = null;

    this.target = null;
  }
}
