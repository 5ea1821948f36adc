/*
 * Wires the views of CarOnMarketRemindActivity to its fields. The constructor looks up each view
 * by id inside source and stores it on the target, and unbind sets those fields back to null.
 * Every lookup is required, so a missing view or one of another type fails construction with a
 * message naming the field. The binding keeps the target only until unbind, which may be called
 * once.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;

public class CarOnMarketRemindActivity_ViewBinding<T extends CarOnMarketRemindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarOnMarketRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
    target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
    target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
    target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
    target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
    // The root is typed as a LinearLayout, so the layout must use that class or a subclass for
    // this id.
    target.cluesLlRoot = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'cluesLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCluesNameItemView = null;
    target.mCluesPhoneItemView = null;
    target.mCluesCityItemView = null;
    target.mCluesCommitItemView = null;
    target.mCluesCommitTipsItemView = null;
    target.cluesLlRoot = null;

    // Clearing the target marks the binding as used up for the check above.
    this.target = null;
  }
}
