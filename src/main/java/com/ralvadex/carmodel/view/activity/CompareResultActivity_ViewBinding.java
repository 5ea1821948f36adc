/*
 * Looks up three containers of the compare screen in the inflated layout and stores them on the
 * activity. It also routes taps on the left and right buttons to the activity's onViewClicked,
 * passing the tapped view. unbind reverses all of this once; a second call throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class CompareResultActivity_ViewBinding<T extends CompareResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this listener, whose anonymous class keeps a reference to the
   * activity.
   */
  private View viewLeftImgBtnHor;

  private View viewRightImgBtnHor;

  @UiThread
  public CompareResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.mParameterLayout = Utils.findRequiredViewAsType(source, R.id.id_fl_parameter, "field 'mParameterLayout'", FrameLayout.class);
    target.mLlCompareHor = Utils.findRequiredViewAsType(source, R.id.id_ll_compare_hor, "field 'mLlCompareHor'", LinearLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.id_fl_compare_winow, "field 'mFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img_btn_hor, "method 'onViewClicked'");
    viewLeftImgBtnHor = view;
    // The debouncing listener drops a tap that arrives before click handling has been re-enabled,
    // so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img_btn_hor, "method 'onViewClicked'");
    viewRightImgBtnHor = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mParameterLayout = null;
    target.mLlCompareHor = null;
    target.mFragmentContainer = null;

    viewLeftImgBtnHor.setOnClickListener(null);
    viewLeftImgBtnHor = null;
    viewRightImgBtnHor.setOnClickListener(null);
    viewRightImgBtnHor = null;

    this.target = null;
  }
}
