/*
 * Wires the ten view fields of the live list row holder. The constructor looks up each view by id
 * inside the row's view and assigns it to the holder, and unbind clears the same fields and drops
 * the holder reference. Calling unbind a second time throws, because the first call leaves target
 * null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class TabVideoLiveViewAdapter$ViewHolder_ViewBinding<T extends TabVideoLiveViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabVideoLiveViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mIvCover'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mIvVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    target.mIvRpStatus = Utils.findRequiredViewAsType(source, R.id.iv_rp_status, "field 'mIvRpStatus'", ImageView.class);
    target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'mTvVisitCount'", TextView.class);
    target.mRlPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_root, "field 'mRlPicRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRoot = null;
    target.mTvNewsTitle = null;
    target.mIvCover = null;
    target.mIvStatus = null;
    target.mIvVideoPlay = null;
    target.mIvRpStatus = null;
    target.mCircleImgUser = null;
    target.mTvUserName = null;
    target.mTvVisitCount = null;
    target.mRlPicRoot = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
