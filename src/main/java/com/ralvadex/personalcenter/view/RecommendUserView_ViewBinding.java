/*
 * Fills RecommendUserView's four bound view fields from the source view by id when constructed,
 * and clears them when unbind is called. Each lookup requires the view to be present with the
 * expected type, and the quoted field name is used to describe a failed lookup.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.widgets.AvatarImageView;

public class RecommendUserView_ViewBinding<T extends RecommendUserView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendUserView_ViewBinding(T target, View source) {
    this.target = target;

    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusView'", FocusView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", AvatarImageView.class);
    target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
    target.mIvBigV = Utils.findRequiredViewAsType(source, R.id.iv_big_v, "field 'mIvBigV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFocusView = null;
    target.mUserImage = null;
    target.mUserTxt = null;
    target.mIvBigV = null;

    this.target = null;
  }
}
