/*
 * Connects an ItemViewReview to the views inside its inflated layout. The constructor looks up
 * eight child views in source by resource id and stores each one in the matching field of target,
 * which must be reachable from this package because it is assigned directly. unbind() later sets
 * those same fields back to null. Both the constructor and unbind are meant for the UI thread, and
 * unbind works only once per instance.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewReview_ViewBinding<T extends ItemViewReview> implements Unbinder {
  /**
   * Held until unbind() runs and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ItemViewReview_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent from
    // source or the view is not of the given class, so a layout that drops one of these ids breaks
    // binding immediately.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemReviewTitle, "field 'mTitleView'", MarkReadTextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.itemReviewContent, "field 'mContentView'", TextView.class);
    target.mImageIv0 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage0Iv, "field 'mImageIv0'", ImageView.class);
    target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage1Iv, "field 'mImageIv1'", ImageView.class);
    target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage2Iv, "field 'mImageIv2'", ImageView.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mIvHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'mIvHasVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mContentView = null;
    target.mImageIv0 = null;
    target.mImageIv1 = null;
    target.mImageIv2 = null;
    target.mImageCount = null;
    target.mBarBottom = null;
    target.mIvHasVideo = null;

    // Clearing target puts this binder into the state the check above rejects.
    this.target = null;
  }
}
