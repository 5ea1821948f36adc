/*
 * Fills the five view fields of an ItemViewShortVideo from its inflated layout, looking each one
 * up by resource id and class. unbind() sets the fields back to null. The binder keeps target only
 * until unbind, after which another unbind throws IllegalStateException.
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

public class ItemViewShortVideo_ViewBinding<T extends ItemViewShortVideo> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewShortVideo_ViewBinding(T target, View source) {
    this.target = target;

    // Ids and classes here must match the layout. A missing id or a different view class raises an
    // exception that names the quoted field, such as 'mStatusTxt'.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mStatusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'mStatusTxt'", TextView.class);
    target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mPicCoverView = null;
    target.mStatusTxt = null;
    target.mPicRootView = null;
    target.mBarBottom = null;

    // A null target is the marker that the check above uses to reject a second unbind.
    this.target = null;
  }
}
