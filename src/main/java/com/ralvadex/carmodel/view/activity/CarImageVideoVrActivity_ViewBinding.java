/*
 * Butter Knife binding for the image, video and VR page. A SuperViewPager for the content, plus
 * the bottom ask-price bar's texts and container, are bound when the binding is built and released
 * by unbind.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SuperViewPager;

public class CarImageVideoVrActivity_ViewBinding<T extends CarImageVideoVrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageVideoVrActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the field, and the fields
    // after it stay unset.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", SuperViewPager.class);
    target.mTvAskPrice = Utils.findRequiredViewAsType(source, R.id.tvAskPrice, "field 'mTvAskPrice'", TextView.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tvBottomDesc, "field 'mTvBottomDesc'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tvBottomPrice, "field 'mTvBottomPrice'", TextView.class);
    // llXunDiJia must be a LinearLayout in the layout, since the lookup checks the class.
    target.mLlXunDiJia = Utils.findRequiredViewAsType(source, R.id.llXunDiJia, "field 'mLlXunDiJia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpContent = null;
    target.mTvAskPrice = null;
    target.mTvBottomDesc = null;
    target.mTvBottomPrice = null;
    target.mLlXunDiJia = null;

    this.target = null;
  }
}
