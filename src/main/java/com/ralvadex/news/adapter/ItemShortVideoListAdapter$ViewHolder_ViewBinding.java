/*
 * Binds the six view fields of ItemShortVideoListAdapter.ViewHolder to the views of an inflated
 * row by id, and clears them again in unbind. The constructor runs on the UI thread with the row
 * view as source. unbind works once; after it, target is null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.ralvadex.news.widget.view.UserImageView;

public class ItemShortVideoListAdapter$ViewHolder_ViewBinding<T extends ItemShortVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemShortVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must contain all six ids with matching view classes.
    target.mRlPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_root, "field 'mRlPicRoot'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", UserImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mPlayedTimes = Utils.findRequiredViewAsType(source, R.id.played_times, "field 'mPlayedTimes'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", MarkReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPicRoot = null;
    target.mIvBg = null;
    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mPlayedTimes = null;
    target.mTxtTitle = null;

    this.target = null;
  }
}
