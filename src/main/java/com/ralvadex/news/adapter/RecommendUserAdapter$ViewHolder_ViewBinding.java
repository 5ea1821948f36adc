/*
 * Implements ButterKnife's Unbinder for RecommendUserAdapter.ViewHolder. The constructor fills the
 * holder's six annotated view fields from the item view, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor creates an instance of this class, which is why
 * those fields cannot be private.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

public class RecommendUserAdapter$ViewHolder_ViewBinding<T extends RecommendUserAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendUserAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so layout mismatches surface when the holder is created.
    target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", UserImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusView'", FocusButton.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImgUser = null;
    target.mTvUserName = null;
    target.mTvFocusNum = null;
    target.mTvDescription = null;
    target.mFocusView = null;
    target.mRlRoot = null;

    // Dropping the target reference lets the holder be collected even if this binder is still
    // kept.
    this.target = null;
  }
}
