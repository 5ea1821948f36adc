/*
 * Binds the views of a CarPublishAppraiseActivity layout to the activity's fields and clears them
 * again. The constructor looks up each of eleven ids under the source view and assigns it with a
 * type check; unbind sets the same eleven fields to null and drops the target, so a second unbind
 * throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.funcanim.StarView;

/**
 * T lets the binding serve CarPublishAppraiseActivity or a subclass with the same fields.
 */
public class CarPublishAppraiseActivity_ViewBinding<T extends CarPublishAppraiseActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; it doubles as the marker that unbinding has not yet
   * run.
   */
  protected T target;

  @UiThread
  public CarPublishAppraiseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // quoted field text names the field in that error.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.car_close, "field 'mClose'", ImageView.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.car_publish, "field 'mPublish'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.car_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_nick_name, "field 'mCarName'", TextView.class);
    target.mCarNameContent = Utils.findRequiredViewAsType(source, R.id.car_name_content, "field 'mCarNameContent'", RelativeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.car_edit, "field 'mEdit'", EditText.class);
    target.mPhotoContent = Utils.findRequiredViewAsType(source, R.id.car_photo_content, "field 'mPhotoContent'", FrameLayout.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.mtvContenTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'mtvContenTips'", TextView.class);
    target.startview = Utils.findRequiredViewAsType(source, R.id.startview, "field 'startview'", StarView.class);
    // The id name differs from the field name; the lookup uses the id as it stands.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroolView, "field 'scrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views, so the activity holds none of them after unbinding.
    target.mClose = null;
    target.mPublish = null;
    target.mRatingBar = null;
    target.mCarName = null;
    target.mCarNameContent = null;
    target.mEdit = null;
    target.mPhotoContent = null;
    target.textTip = null;
    target.mtvContenTips = null;
    target.startview = null;
    target.scrollView = null;

    this.target = null;
  }
}
