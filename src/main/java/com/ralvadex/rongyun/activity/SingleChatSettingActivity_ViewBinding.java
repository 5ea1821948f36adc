/*
 * Binds SingleChatSettingActivity's avatar, user name, toggle and navigation fields to views found
 * by id in a source view, and sets them back to null on unbind.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.rongyun.R;

public class SingleChatSettingActivity_ViewBinding<T extends SingleChatSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SingleChatSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mToggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'mToggle'", ToggleButton.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BPNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mTxtUserName = null;
    target.mToggle = null;
    target.navigation = null;

    this.target = null;
  }
}
