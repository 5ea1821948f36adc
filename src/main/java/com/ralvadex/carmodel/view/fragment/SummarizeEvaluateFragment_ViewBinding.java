/*
 * Binds a SummarizeEvaluateFragment's single flContent field to the fl_content FrameLayout.
 * unbind() clears it again, and a second unbind() throws.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;

public class SummarizeEvaluateFragment_ViewBinding<T extends SummarizeEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SummarizeEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws naming flContent if the id is missing or is not a FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;

    this.target = null;
  }
}
