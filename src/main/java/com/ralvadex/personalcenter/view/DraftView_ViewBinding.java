/*
 * Looks up DraftView's mTvContent as the tv_content TextView inside the given source view when
 * constructed, and sets it back to null on unbind. After the first unbind the target is gone, so a
 * second call throws.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.personalcenter.R;

public class DraftView_ViewBinding<T extends DraftView> implements Unbinder {
  protected T target;

  @UiThread
  public DraftView_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws, naming the field in its message, when
    // tv_content is missing from source or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
