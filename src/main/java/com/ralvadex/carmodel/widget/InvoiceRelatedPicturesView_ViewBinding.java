/*
 * Finds each picture, container and count view in the source view by id and assigns it to the
 * matching field of the target. unbind later clears these fields again. findRequiredViewAsType is
 * used for every lookup, so an id missing from the layout fails at construction instead of leaving
 * a null field.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class InvoiceRelatedPicturesView_ViewBinding<T extends InvoiceRelatedPicturesView> implements Unbinder {
  protected T target;

  @UiThread
  public InvoiceRelatedPicturesView_ViewBinding(T target, View source) {
    // Kept so unbind can clear the same target's fields.
    this.target = target;

    target.mThreeLeft = Utils.findRequiredViewAsType(source, R.id.carmodel_three_left, "field 'mThreeLeft'", RoundedImageView.class);
    target.mThreeRightTop = Utils.findRequiredViewAsType(source, R.id.carmodel_three_right_top, "field 'mThreeRightTop'", RoundedImageView.class);
    target.mThreeRightBottom = Utils.findRequiredViewAsType(source, R.id.carmodel_three_right_bottom, "field 'mThreeRightBottom'", RoundedImageView.class);
    target.mLlThree = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_three, "field 'mLlThree'", LinearLayout.class);
    target.mTwoLeft = Utils.findRequiredViewAsType(source, R.id.carmodel_two_left, "field 'mTwoLeft'", RoundedImageView.class);
    target.mTwoRight = Utils.findRequiredViewAsType(source, R.id.carmodel_two_right, "field 'mTwoRight'", RoundedImageView.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mRivOne = Utils.findRequiredViewAsType(source, R.id.carmodel_riv_one, "field 'mRivOne'", RoundedImageView.class);
    target.mTvPicCount = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_pic_count, "field 'mTvPicCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mThreeLeft = null;
    target.mThreeRightTop = null;
    target.mThreeRightBottom = null;
    target.mLlThree = null;
    target.mTwoLeft = null;
    target.mTwoRight = null;
    target.mLlTwo = null;
    target.mRivOne = null;
    target.mTvPicCount = null;

    // Dropping the reference marks the bindings as cleared for the check above.
    this.target = null;
  }
}
