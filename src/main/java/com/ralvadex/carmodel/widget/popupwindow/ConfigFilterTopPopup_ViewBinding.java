/*
 * Binds a ConfigFilterTopPopup: a TagFlowLayout, an empty-state RelativeLayout, a ScrollView for
 * content and a cancel text view are found in source and set on the popup's fields, and tapping
 * the cancel view calls onViewClicked with that view. unbind nulls all of them and throws if it
 * runs a second time.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class ConfigFilterTopPopup_ViewBinding<T extends ConfigFilterTopPopup> implements Unbinder {
  protected T target;

  private View viewTvCancel;

  @UiThread
  public ConfigFilterTopPopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mRlEmptyPage = Utils.findRequiredViewAsType(source, R.id.rl_empty_page, "field 'mRlEmptyPage'", RelativeLayout.class);
    target.mSvContentPage = Utils.findRequiredViewAsType(source, R.id.sv_content_page, "field 'mSvContentPage'", ScrollView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which here can only be tv_cancel, so the popup's handler receives
        // the view itself.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout = null;
    target.mRlEmptyPage = null;
    target.mSvContentPage = null;
    target.mTvCancel = null;

    // Clearing the listener drops the view's reference to the popup.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
