/*
 * Connects a CarPromotionDetailFragment to its inflated layout through ButterKnife. The
 * constructor looks up seven views in the source view by id and stores each in a field of the
 * fragment, and unbind() sets those same fields back to null. The fragment's view fields are only
 * usable between these two calls, and each binding can be unbound once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CarPromotionDetailFragment_ViewBinding<T extends CarPromotionDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarPromotionDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that message, so a layout mismatch fails at bind time.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'mContent'", FrameLayout.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.carmodel_four, "field 'mFour'", TextView.class);
    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ask_price, "field 'mAskPrice'", TextView.class);
    target.carmodelBottomContent = Utils.findRequiredViewAsType(source, R.id.carmodel_bottom_content, "field 'carmodelBottomContent'", LinearLayout.class);
    target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingContent'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", RelativeLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.carmodel_close, "field 'mClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mFour = null;
    target.mAskPrice = null;
    target.carmodelBottomContent = null;
    target.mLoadingContent = null;
    target.mContainer = null;
    target.mClose = null;

    this.target = null;
  }
}
