/*
 * Fills CarImageCompareFragment's thirteen view fields. There are two image slots, first and
 * second, each with a change label, empty placeholder, content layout, image, no-image text and
 * info text, plus the start-compare label. No listeners are set, so the binding holds nothing but
 * target, and unbind just nulls each field.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarImageCompareFragment_ViewBinding<T extends CarImageCompareFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind completes.
   */
  protected T target;

  @UiThread
  public CarImageCompareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that cannot be cast to the given class,
    // throws IllegalStateException whose message names the field.
    target.mFirstChange = Utils.findRequiredViewAsType(source, R.id.first_image_change, "field 'mFirstChange'", TextView.class);
    target.mFirstEmpty = Utils.findRequiredViewAsType(source, R.id.first_empty, "field 'mFirstEmpty'", RelativeLayout.class);
    target.mFirstImageContent = Utils.findRequiredViewAsType(source, R.id.first_image_content, "field 'mFirstImageContent'", RelativeLayout.class);
    target.mSecondChange = Utils.findRequiredViewAsType(source, R.id.second_image_change, "field 'mSecondChange'", TextView.class);
    target.mSecondEmpty = Utils.findRequiredViewAsType(source, R.id.second_empty, "field 'mSecondEmpty'", RelativeLayout.class);
    target.mSecondImageContent = Utils.findRequiredViewAsType(source, R.id.second_image_content, "field 'mSecondImageContent'", RelativeLayout.class);
    // mStartImageCompare is the one view not tied to either image slot.
    target.mStartImageCompare = Utils.findRequiredViewAsType(source, R.id.car_start_image_compare, "field 'mStartImageCompare'", TextView.class);
    target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.first_car_image, "field 'mFirstImage'", ImageView.class);
    target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.second_car_image, "field 'mSecondImage'", ImageView.class);
    target.mFirstNoImage = Utils.findRequiredViewAsType(source, R.id.first_no_image, "field 'mFirstNoImage'", TextView.class);
    target.mSecondNoImage = Utils.findRequiredViewAsType(source, R.id.second_no_image, "field 'mSecondNoImage'", TextView.class);
    target.mFirstCarInfo = Utils.findRequiredViewAsType(source, R.id.first_car_info, "field 'mFirstCarInfo'", TextView.class);
    target.mSecondCarInfo = Utils.findRequiredViewAsType(source, R.id.second_car_info, "field 'mSecondCarInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With no listeners to remove, nulling these fields and target is the whole of the teardown.
    target.mFirstChange = null;
    target.mFirstEmpty = null;
    target.mFirstImageContent = null;
    target.mSecondChange = null;
    target.mSecondEmpty = null;
    target.mSecondImageContent = null;
    target.mStartImageCompare = null;
    target.mFirstImage = null;
    target.mSecondImage = null;
    target.mFirstNoImage = null;
    target.mSecondNoImage = null;
    target.mFirstCarInfo = null;
    target.mSecondCarInfo = null;

    // Clearing target last is what makes the check above reject a second call.
    this.target = null;
  }
}
