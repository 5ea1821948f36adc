/*
 * Implements the ButterKnife wiring for SettingAreaActivity. It binds tvArea as both a field and a
 * debounced click target forwarding to onClick, and binds mToggleBtn as a field only. unbind
 * clears both fields and removes the click listener, and throws if called twice.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SettingAreaActivity_ViewBinding<T extends SettingAreaActivity> implements Unbinder {
  protected T target;

  private View tvAreaClickView;

  @UiThread
  public SettingAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View so the same object can be cast for the field and given the
    // listener; the activity's onClick compares against this instance.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'mToggleBtn'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field is nulled first, so a second unbind fails here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.mToggleBtn = null;

    // The listener holds the final target from the constructor, so detaching it drops that
    // reference.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
  }
}
