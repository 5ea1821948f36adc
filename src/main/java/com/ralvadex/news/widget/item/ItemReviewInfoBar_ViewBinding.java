/*
 * Connects the five child views of the review info bar layout to the matching ItemReviewInfoBar
 * fields, and releases them on unbind. Each lookup goes by resource id and fails if the view is
 * missing or has the wrong type. unbind() nulls every field and the target reference, so it can
 * run only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemReviewInfoBar_ViewBinding<T extends ItemReviewInfoBar> implements Unbinder {
  protected T target;

  @UiThread
  public ItemReviewInfoBar_ViewBinding(T target, View source) {
    this.target = target;

    // These fields must be set before ItemReviewInfoBar.bindNews runs, because it uses each of
    // them without a null check.
    target.mRbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'mRbRatingBar'", RatingBar.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", MarkReadTextView.class);
    target.mTvCarExpend = Utils.findRequiredViewAsType(source, R.id.tv_car_expend, "field 'mTvCarExpend'", MarkReadTextView.class);
    target.mIvReviewType = Utils.findRequiredViewAsType(source, R.id.iv_review_type, "field 'mIvReviewType'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbRatingBar = null;
    target.mTvCarPrice = null;
    target.mTvCarExpend = null;
    target.mIvReviewType = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
