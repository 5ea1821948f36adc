/*
 * Binds twelve views of the summary screen onto the activity and wires three click handlers: the
 * title back icon to back, the back-top icon to backTop and the share icon to share. Each of those
 * three ids is also bound as an ImageView field, so each of those views is looked up twice. unbind
 * nulls the fields, detaches the three listeners and drops the activity; a second call throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class SummarizeActivity_ViewBinding<T extends SummarizeActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.mTitleBack. It is kept so unbind can still reach it after nulling that
   * field.
   */
  private View viewCarmodelTitleBarBack;

  /**
   * Same view as target.backTop, the field rather than the method of the same name.
   */
  private View viewBackTop;

  private View viewCarmodelTitleShare;

  @UiThread
  public SummarizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared by the three click lookups; each result is copied to its own field before the next
    // lookup replaces it.
    View view;
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.carmodel_title_bar_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'mTitleContent'", FrameLayout.class);
    target.mTitleShare = Utils.findRequiredViewAsType(source, R.id.carmodel_title_share, "field 'mTitleShare'", ImageView.class);
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'mTitleTab'", TabLayout.class);
    // The activity has both a field and a method named backTop; this line sets the field.
    target.backTop = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'backTop'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewpager'", ViewPager.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.carmodel_icon_bar_liked_big, "field 'ivLike'", ImageView.class);
    target.tvReducedPrice = Utils.findRequiredViewAsType(source, R.id.tv_reduced_price, "field 'tvReducedPrice'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'tvAskPrice'", TextView.class);
    target.tvBigLike = Utils.findRequiredViewAsType(source, R.id.tv_like_big, "field 'tvBigLike'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // This second lookup of carmodel_title_bar_back checks only that the id exists; the ImageView
    // type was already checked for mTitleBack.
    view = Utils.findRequiredView(source, R.id.carmodel_title_bar_back, "method 'back'");
    viewCarmodelTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_top, "method 'backTop'");
    viewBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the method backTop, not the field that was set above.
        target.backTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_title_share, "method 'share'");
    viewCarmodelTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBack = null;
    target.mTitleContent = null;
    target.mTitleShare = null;
    target.mTitleTab = null;
    target.backTop = null;
    target.mViewpager = null;
    target.ivLike = null;
    target.tvReducedPrice = null;
    target.tvKefu = null;
    target.tvAskPrice = null;
    target.tvBigLike = null;
    target.tvLike = null;

    viewCarmodelTitleBarBack.setOnClickListener(null);
    viewCarmodelTitleBarBack = null;
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
    viewCarmodelTitleShare.setOnClickListener(null);
    viewCarmodelTitleShare = null;

    this.target = null;
  }
}
