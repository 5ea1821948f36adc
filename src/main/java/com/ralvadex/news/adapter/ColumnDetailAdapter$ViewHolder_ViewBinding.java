/*
 * Butter Knife binder for the program row holder. The constructor finds six child views of the row
 * by resource id, casts each to its field's type and stores it in the holder. unbind nulls all six
 * so the holder stops holding the row's views. A missing id or a wrong view type makes the
 * constructor throw.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.AvatarListLayout;
import com.ralvadex.news.widget.MarkupView;

public class ColumnDetailAdapter$ViewHolder_ViewBinding<T extends ColumnDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ColumnDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'mAvatarLayout'", AvatarListLayout.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mMvMarkup = Utils.findRequiredViewAsType(source, R.id.mv_markup, "field 'mMvMarkup'", MarkupView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent; the null check above relies on
    // this to reject a second call.
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
    target.mAvatarLayout = null;
    target.mTvUsername = null;
    target.mMvMarkup = null;
    target.mLlUser = null;
  }
}
