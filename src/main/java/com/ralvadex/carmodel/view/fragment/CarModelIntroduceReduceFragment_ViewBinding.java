/*
 * Connects the fragment's annotated fields and click handler to views in its layout. The
 * constructor looks up the two view stubs and the content frame, failing if any one is missing,
 * and routes clicks on the car-selector view to selCar through a debouncing listener. unbind
 * clears those fields and the listener so the views can be released, and it may be called only
 * once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarModelIntroduceReduceFragment_ViewBinding<T extends CarModelIntroduceReduceFragment> implements Unbinder {
  protected T target;

  private View selCarView;

  @UiThread
  public CarModelIntroduceReduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewstubReducePrice = Utils.findRequiredViewAsType(source, R.id.viewstub_reduce_price, "field 'mViewstubReducePrice'", ViewStub.class);
    target.mViewStubLoading = Utils.findRequiredViewAsType(source, R.id.carmodel_stub_scroll_empty, "field 'mViewStubLoading'", ViewStub.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_nsv_content, "field 'mFlContent'", FrameLayout.class);
    selCarView = Utils.findRequiredView(source, R.id.carmodel_iv_selcar, "method 'selCar'");
    selCarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selCar();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewstubReducePrice = null;
    target.mViewStubLoading = null;
    target.mFlContent = null;

    selCarView.setOnClickListener(null);
    selCarView = null;


    this.target = null;
  }
}
