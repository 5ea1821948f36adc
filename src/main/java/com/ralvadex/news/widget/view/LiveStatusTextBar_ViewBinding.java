/*
 * Connects LiveStatusTextBar's three bound fields to the views with matching ids under a source
 * view, and clears them again on unbind.
 */
package com.ralvadex.news.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveStatusTextBar_ViewBinding<T extends LiveStatusTextBar> implements Unbinder {
  protected T target;

  @UiThread
  public LiveStatusTextBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is given the field name it fills and the class the found view is returned as:
    // two TextViews and one LinearLayout.
    target.mTvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mTvLiveStatus'", TextView.class);
    target.mTvLiveStatusMessage = Utils.findRequiredViewAsType(source, R.id.tv_live_status_message, "field 'mTvLiveStatusMessage'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.lly_live_status, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. target is set to null at its end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvLiveStatus = null;
    target.mTvLiveStatusMessage = null;
    // All three fields are cleared, so LiveStatusTextBar's null checks make its status methods
    // return early after unbind.
    target.mLinearLayout = null;

    this.target = null;
  }
}
