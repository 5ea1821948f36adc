/*
 * Connects VideoDetailTitleView's annotated fields and its arrow click handler to views in the
 * inflated layout, and clears those references again on unbind. The constructor looks up every id
 * as a required view of the given type, so a missing id or a wrong type fails at bind time rather
 * than later. unbind can succeed only once per binding.
 */
package com.ralvadex.news.widget.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;

public class VideoDetailTitleView_ViewBinding<T extends VideoDetailTitleView> implements Unbinder {
  protected T target;

  /**
   * The arrow view is kept so unbind can detach the click listener it installs.
   */
  private View arrowView;

  @UiThread
  public VideoDetailTitleView_ViewBinding(final T target, View source) {
    this.target = target;
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mTvVideoDescr = Utils.findRequiredViewAsType(source, R.id.tv_video_descr, "field 'mTvVideoDescr'", TextView.class);
    target.mDescribeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'mDescribeLayout'", LinearLayout.class);
    // The arrow view is both a field and a click target, so it is looked up once and then cast
    // separately into mImageArrow.
    arrowView = Utils.findRequiredView(source, R.id.arrow_up, "field 'mImageArrow' and method 'onViewClicked'");
    target.mImageArrow = Utils.castView(arrowView, R.id.arrow_up, "field 'mImageArrow'", ImageView.class);
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked, which checks the id again.
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'mUserView'", DynamicUserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPublishTime = null;
    target.mTvTitle = null;
    target.mTvPlayNum = null;
    target.mTvVideoDescr = null;
    target.mDescribeLayout = null;
    target.mImageArrow = null;
    target.mUserView = null;

    // Removing the listener drops the anonymous listener that holds the target, so the view no
    // longer refers back to it.
    arrowView.setOnClickListener(null);
    arrowView = null;

    this.target = null;
  }
}
