/*
 * Connects CarAppraiseDetailFragment's content frame, sticky header, comment, share and praise
 * bars, close and follow controls, avatar, VIP icon, progress bar and container to its fields.
 * Clicks on five of these views go to onViewClicked with the clicked view. Because all five share
 * one target method, that method has to branch on the view's id. The constructor sets everything
 * up; unbind nulls all nineteen fields, detaches the five listeners and clears target, so it may
 * run only once per binding.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarAppraiseDetailFragment_ViewBinding<T extends CarAppraiseDetailFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check there relies on it.
   */
  protected T target;

  /**
   * Copies of the five clickable views, held so unbind can still remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View viewCarmodelShareContent;

  private View viewCarmodelPraiseText;

  private View viewCarmodelCommentContent;

  private View viewCarClose;

  private View viewCarAttention;

  @UiThread
  public CarAppraiseDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class throws
    // IllegalStateException naming the field, so the layout must contain all nineteen views.
    target.content = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'content'", FrameLayout.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_content, "field 'mCommentContent'", LinearLayout.class);
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.carmodel_share_content, "field 'mShareContent'", LinearLayout.class);
    target.mPraiseContent = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_content, "field 'mPraiseContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_view, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_header, "field 'mStickHeader'", ConstraintLayout.class);
    target.mStickImage = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_image, "field 'mStickImage'", ImageView.class);
    target.mStickText = Utils.findRequiredViewAsType(source, R.id.carmodel_stick_text, "field 'mStickText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.carmodel_comment_text, "field 'mCommentText'", TextView.class);
    target.mPraiseIcon = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseText = Utils.findRequiredViewAsType(source, R.id.carmodel_praise_text, "field 'mPraiseText'", TextView.class);
    // mClose and mAttention are the same views that get click listeners below.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.car_close, "field 'mClose'", ImageView.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.car_attention, "field 'mAttention'", TextView.class);
    target.mHasAttention = Utils.findRequiredViewAsType(source, R.id.car_has_attention, "field 'mHasAttention'", ImageView.class);
    // The avatar, VIP icon, progress bar, comment frame and container are stored only as fields
    // and get no listener here.
    target.ivHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'ivHeaderImage'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVip'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_header_comment, "field 'flComment'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'container'", ConstraintLayout.class);
    // Each clickable view gets its own listener instance, but all of them share
    // DebouncingOnClickListener's single enabled flag, so taps on two different views in quick
    // succession still count as one.
    view = Utils.findRequiredView(source, R.id.carmodel_share_content, "method 'onViewClicked'");
    viewCarmodelShareContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The praise click is attached to carmodel_praise_text alone, while the share and comment
    // clicks are attached to their whole content containers.
    view = Utils.findRequiredView(source, R.id.carmodel_praise_text, "method 'onViewClicked'");
    viewCarmodelPraiseText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_comment_content, "method 'onViewClicked'");
    viewCarmodelCommentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // car_close and car_attention use ids without the carmodel_ prefix, and onViewClicked must
    // compare against these exact ids.
    view = Utils.findRequiredView(source, R.id.car_close, "method 'onViewClicked'");
    viewCarClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_attention, "method 'onViewClicked'");
    viewCarAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first, so any fragment code that reaches one of these views
    // after unbind gets null.
    target.content = null;
    target.mCommentContent = null;
    target.mShareContent = null;
    target.mPraiseContent = null;
    target.mRefreshLayout = null;
    target.mStickHeader = null;
    target.mStickImage = null;
    target.mStickText = null;
    target.mCommentText = null;
    target.mPraiseIcon = null;
    target.mPraiseText = null;
    target.mClose = null;
    target.mAttention = null;
    target.mHasAttention = null;
    target.ivHeaderImage = null;
    target.ivVip = null;
    target.progressBar = null;
    target.flComment = null;
    target.container = null;

    // Listener removal goes through the private copies, since the matching fragment fields were
    // just cleared.
    viewCarmodelShareContent.setOnClickListener(null);
    viewCarmodelShareContent = null;
    viewCarmodelPraiseText.setOnClickListener(null);
    viewCarmodelPraiseText = null;
    viewCarmodelCommentContent.setOnClickListener(null);
    viewCarmodelCommentContent = null;
    viewCarClose.setOnClickListener(null);
    viewCarClose = null;
    viewCarAttention.setOnClickListener(null);
    viewCarAttention = null;

    this.target = null;
  }
}
