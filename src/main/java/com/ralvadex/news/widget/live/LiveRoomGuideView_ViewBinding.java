/*
 * Assigns the Lottie animation view and the tip text found under source to the two fields of a
 * LiveRoomGuideView, throwing if either id is missing or has the wrong type. unbind clears both
 * fields and the held target.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.news.R;

public class LiveRoomGuideView_ViewBinding<T extends LiveRoomGuideView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRoomGuideView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLottieSlide = Utils.findRequiredViewAsType(source, R.id.lottie_slide_up, "field 'mLottieSlide'", LottieAnimationView.class);
    target.mTvSlideTips = Utils.findRequiredViewAsType(source, R.id.tv_slide_tips, "field 'mTvSlideTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLottieSlide = null;
    target.mTvSlideTips = null;

    // Cleared last so that the guard above detects a repeated call.
    this.target = null;
  }
}
