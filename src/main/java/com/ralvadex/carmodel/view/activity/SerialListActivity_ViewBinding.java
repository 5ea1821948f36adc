/*
 * Binds the serial list screen's tab indicator and SuperViewPager onto the activity and makes the
 * back icon call activityClose. unbind undoes both and can run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;

public class SerialListActivity_ViewBinding<T extends SerialListActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewIvBack;

  @UiThread
  public SerialListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'mTabs'", BpTabIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", SuperViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'activityClose'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; activityClose is called with no arguments.
        target.activityClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, after the first one has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabs = null;
    target.mViewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
