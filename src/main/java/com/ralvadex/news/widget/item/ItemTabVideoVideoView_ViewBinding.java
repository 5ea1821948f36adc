/*
 * Connects an ItemTabVideoVideoView's seven view fields to children of a given source view, and
 * clears them again. The constructor fills each field by id and type, and unbind sets them all
 * back to null. Each binding instance may be unbound only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemTabVideoVideoView_ViewBinding<T extends ItemTabVideoVideoView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemTabVideoVideoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the
    // layout must contain all seven views.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", ItemSubViewHasUserBottom.class);
    target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
    target.mStickTextView = Utils.findRequiredViewAsType(source, R.id.itemViewArticleStickTv, "field 'mStickTextView'", TextView.class);
    target.mIvPublishModel = Utils.findRequiredViewAsType(source, R.id.iv_publish_model, "field 'mIvPublishModel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPicCoverView = null;
    target.mTimeView = null;
    target.mBottomView = null;
    target.mPicRootView = null;
    target.mStickTextView = null;
    target.mIvPublishModel = null;

    // Dropping the target is what makes any later unbind throw at the check above.
    this.target = null;
  }
}
