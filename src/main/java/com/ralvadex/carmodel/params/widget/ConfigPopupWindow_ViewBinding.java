/*
 * Binds the config popup's flow layout, scroll view and empty-page layout from the source view. It
 * also sends clicks on the clear view to clearConfig through ButterKnife's debouncing listener,
 * which ignores rapid repeat clicks. unbind nulls the fields, detaches the click listener and
 * throws if called twice.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class ConfigPopupWindow_ViewBinding<T extends ConfigPopupWindow> implements Unbinder {
  protected T target;

  private View viewTvClearConfig;

  @UiThread
  public ConfigPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mRlEmptyPage = Utils.findRequiredViewAsType(source, R.id.rl_empty_page, "field 'mRlEmptyPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_config, "method 'clearConfig'");
    // The view is kept so unbind can remove its listener; the anonymous listener captures target,
    // so the view would otherwise still reach the popup.
    viewTvClearConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearConfig();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout = null;
    target.mSvContent = null;
    target.mRlEmptyPage = null;

    viewTvClearConfig.setOnClickListener(null);
    viewTvClearConfig = null;

    // Clearing target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
