/*
 * Binds CarDescriptionListDetailFragment's sticky header, refresh layout, close icon and comment,
 * share and praise bars to its fields. Clicks on the close icon go to onViewClicked, which takes
 * no argument. The constructor performs required lookups that throw on a missing or mistyped view.
 * Unbind nulls the eleven fields, detaches the close listener and clears target, so it works only
 * once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarDescriptionListDetailFragment_ViewBinding<T extends CarDescriptionListDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The close icon, the only view with a listener; the same object is also stored in mClose.
   */
  private View viewCarmodelClose;

  @UiThread
  public CarDescriptionListDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each call throws IllegalStateException naming the field if the id is absent or the view is
    // not of the given class.
    target.mStickImage = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_image, "field 'mStickImage'", ImageView.class);
    target.mStickText = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_text, "field 'mStickText'", TextView.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_header, "field 'mStickHeader'", ConstraintLayout.class);
    // This refresh layout uses the id carmodel_ptr_layout, so a layout that names it differently
    // fails the bind here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_ptr_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_text, "field 'mCommentText'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.carmodel_close, "field 'mClose'", ImageView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_content, "field 'mCommentContent'", LinearLayout.class);
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.carmodel_share_content, "field 'mShareContent'", LinearLayout.class);
    target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseText = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_text, "field 'mPraiseText'", TextView.class);
    target.mPraiseContent = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_content, "field 'mPraiseContent'", LinearLayout.class);
    // carmodel_close is fetched a second time, now as a plain View, only to attach the click.
    view = Utils.findRequiredView(source, R.id.carmodel_close, "method 'onViewClicked'");
    viewCarmodelClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, so onViewClicked handles only this one source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStickImage = null;
    target.mStickText = null;
    target.mStickHeader = null;
    target.mRefreshLayout = null;
    target.mCommentText = null;
    target.mClose = null;
    target.mCommentContent = null;
    target.mShareContent = null;
    target.mPraiseIcon = null;
    target.mPraiseText = null;
    target.mPraiseContent = null;

    // Detaching drops the close icon's reference to the listener, which captures target.
    viewCarmodelClose.setOnClickListener(null);
    viewCarmodelClose = null;

    this.target = null;
  }
}
