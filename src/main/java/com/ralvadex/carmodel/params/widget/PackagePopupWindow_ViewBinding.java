/*
 * Binds the package popup's price, intro and title text fields and sends the close view's clicks
 * to onClickClose through a debouncing listener. unbind undoes this in order: first the fields,
 * then the close listener, then the target reference. It throws if the bindings were already
 * cleared.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class PackagePopupWindow_ViewBinding<T extends PackagePopupWindow> implements Unbinder {
  protected T target;

  private View viewTvPackageClose;

  @UiThread
  public PackagePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvPackageIntro = Utils.findRequiredViewAsType(source, R.id.tv_package_intro, "field 'mTvPackageIntro'", TextView.class);
    target.mTvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'mTvPackageTitle'", TextView.class);
    // The method description string ends up in the exception raised if tv_package_close is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_package_close, "method 'onClickClose'");
    viewTvPackageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPackagePrice = null;
    target.mTvPackageIntro = null;
    target.mTvPackageTitle = null;

    // Removing the listener drops the anonymous class's hold on target.
    viewTvPackageClose.setOnClickListener(null);
    viewTvPackageClose = null;

    this.target = null;
  }
}
