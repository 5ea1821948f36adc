/*
 * Connects a LiveRemindView to the views of its layout and sends clicks on the close, user image,
 * remind and share views to the target's onViewClicked. The constructor looks up each required id
 * under source and assigns the cast view to the matching field on the target. The four clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind clears
 * every field and the held target, so it may be called only once per binding.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

public class LiveRemindView_ViewBinding<T extends LiveRemindView> implements Unbinder {
  /**
   * Stays set until unbind runs; null afterwards marks this binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  private View liveCloseView;

  private View userImageView;

  private View liveRemindView;

  private View liveShareView;

  @UiThread
  public LiveRemindView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view is needed for both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.live_close, "field 'mliveClose' and method 'onViewClicked'");
    target.mliveClose = Utils.castView(view, R.id.live_close, "field 'mliveClose'", ImageView.class);
    liveCloseView = view;
    // The debouncing listeners share one enabled flag, so rapid taps on any of the four views
    // within one frame produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same method, so the target has to tell them apart by
        // the view passed in.
        target.onViewClicked(v);
      }
    });
    // Views without click handlers need only one combined lookup and cast.
    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'onViewClicked'");
    target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLiveUserName = Utils.findRequiredViewAsType(source, R.id.live_user_name, "field 'mLiveUserName'", TextView.class);
    target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusBtn'", FocusItemView.class);
    view = Utils.findRequiredView(source, R.id.live_remind, "field 'mLiveRemind' and method 'onViewClicked'");
    target.mLiveRemind = Utils.castView(view, R.id.live_remind, "field 'mLiveRemind'", TextView.class);
    liveRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share, "field 'mLiveShare' and method 'onViewClicked'");
    target.mLiveShare = Utils.castView(view, R.id.live_share, "field 'mLiveShare'", TextView.class);
    liveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mLiveTime'", TextView.class);
    target.mVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'mVideoViewContainer'", FrameLayout.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.live_coverimage, "field 'mCoverImage'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mRemindTxt = Utils.findRequiredViewAsType(source, R.id.remind_txt, "field 'mRemindTxt'", TextView.class);
    target.mShareTxt = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be collected even if the target outlives its
    // layout.
    target.mliveClose = null;
    target.mLiveTitle = null;
    target.mUserImage = null;
    target.mLiveUserName = null;
    target.mFocusBtn = null;
    target.mLiveRemind = null;
    target.mLiveShare = null;
    target.mLiveTime = null;
    target.mVideoViewContainer = null;
    target.mCoverImage = null;
    target.mFrameLayout = null;
    target.mRemindTxt = null;
    target.mShareTxt = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped; otherwise the views would keep the target reachable.
    liveCloseView.setOnClickListener(null);
    liveCloseView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    liveRemindView.setOnClickListener(null);
    liveRemindView = null;
    liveShareView.setOnClickListener(null);
    liveShareView = null;

    // Cleared last so that the guard at the top detects any later call.
    this.target = null;
  }
}
