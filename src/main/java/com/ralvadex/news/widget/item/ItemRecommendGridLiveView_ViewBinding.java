/*
 * Connects eight child views of a live item layout to the matching fields of an
 * ItemRecommendGridLiveView, and releases them again on unbind. The constructor looks up each
 * field by resource id in the given source view and checks that it has the expected widget type.
 * unbind() sets every field back to null and forgets the target. Call it once only: a second call
 * throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemRecommendGridLiveView_ViewBinding<T extends ItemRecommendGridLiveView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemRecommendGridLiveView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout missing any of these ids fails here rather than later.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
    target.mLiveImage = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'mLiveImage'", ImageView.class);
    target.mLiveInfo = Utils.findRequiredViewAsType(source, R.id.live_info_duration, "field 'mLiveInfo'", TextView.class);
    target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_news_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.live_author_image, "field 'mUserImage'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_author_name, "field 'mUserName'", TextView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.live_user_info, "field 'mUserInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardView = null;
    target.mLiveImage = null;
    target.mLiveInfo = null;
    target.mLiveStatusBar = null;
    target.mTitleView = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserInfoLayout = null;

    this.target = null;
  }
}
