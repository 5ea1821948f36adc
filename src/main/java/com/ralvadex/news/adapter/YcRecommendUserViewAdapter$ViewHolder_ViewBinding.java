/*
 * Butter Knife binding for the recommended-user row holder: the constructor looks up the avatar
 * view and the name text in the row, throwing if either is missing or of the wrong type, and
 * unbind clears both fields and the target.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

public class YcRecommendUserViewAdapter$ViewHolder_ViewBinding<T extends YcRecommendUserViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YcRecommendUserViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", UserImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImgUser = null;
    target.mTvName = null;

    this.target = null;
  }
}
