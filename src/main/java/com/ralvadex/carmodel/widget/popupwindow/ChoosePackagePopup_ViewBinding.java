/*
 * Connects a ChoosePackagePopup to its layout: the constructor looks up three text views and a
 * clickable package row in source and stores them in the popup's fields, and unbind undoes this.
 * Construct it once the popup's view exists, and call unbind once, when the popup is done; a
 * second unbind throws.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class ChoosePackagePopup_ViewBinding<T extends ChoosePackagePopup> implements Unbinder {
  protected T target;

  private View viewCarmodelRlChoosePackage;

  @UiThread
  public ChoosePackagePopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvChooseTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_title, "field 'mTvChooseTitle'", TextView.class);
    target.mTvChooseIntro = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_intro, "field 'mTvChooseIntro'", TextView.class);
    target.mTvChoosePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_choose_price, "field 'mTvChoosePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carmodel_rl_choose_package, "method 'onViewClicked'");
    // Kept so unbind can still clear this row's listener, which holds the popup through the
    // captured target.
    viewCarmodelRlChoosePackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check is what turns a second unbind into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvChooseTitle = null;
    target.mTvChooseIntro = null;
    target.mTvChoosePrice = null;

    viewCarmodelRlChoosePackage.setOnClickListener(null);
    viewCarmodelRlChoosePackage = null;

    this.target = null;
  }
}
