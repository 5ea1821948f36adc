/*
 * Implements the ButterKnife wiring for SettingAboutActivity. The constructor finds each required
 * view in the source tree, casts it and stores it in the activity's fields. It attaches debouncing
 * click listeners that forward to target.onClick for the four click ids. unbind reverses this
 * exactly once by nulling the fields and detaching the listeners.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

/**
 * Generic over subclasses of the activity, so a subclass can reuse these bindings with its own
 * type.
 */
public class SettingAboutActivity_ViewBinding<T extends SettingAboutActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View otoClickView;

  private View appVerClickView;

  private View textView2ClickView;

  private View textView4ClickView;

  @UiThread
  public SettingAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout that lacks any of these ids fails at bind time.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // oto is both a field and a click target, so it is looked up once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.oto, "field 'mOtoSwitch' and method 'onClick'");
    target.mOtoSwitch = Utils.castView(view, R.id.oto, "field 'mOtoSwitch'", Button.class);
    otoClickView = view;
    // The debouncing listener ignores a further click that arrives while a previous one is still
    // being dispatched, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAtoSwitch = Utils.findRequiredViewAsType(source, R.id.ato, "field 'mAtoSwitch'", RadioGroup.class);
    target.mXtoSwitch = Utils.findRequiredViewAsType(source, R.id.xto, "field 'mXtoSwitch'", RadioGroup.class);
    target.mDevId = Utils.findRequiredViewAsType(source, R.id.DevId, "field 'mDevId'", TextView.class);
    target.mSimSerialNum = Utils.findRequiredViewAsType(source, R.id.SimSerialNum, "field 'mSimSerialNum'", TextView.class);
    target.mBuildSerial = Utils.findRequiredViewAsType(source, R.id.BuildSerial, "field 'mBuildSerial'", TextView.class);
    target.mAndroidId = Utils.findRequiredViewAsType(source, R.id.AndroidId, "field 'mAndroidId'", TextView.class);
    target.mUid = Utils.findRequiredViewAsType(source, R.id.Uid, "field 'mUid'", TextView.class);
    target.mGeTui = Utils.findRequiredViewAsType(source, R.id.Getui, "field 'mGeTui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_ver, "field 'mAppVer' and method 'onClick'");
    target.mAppVer = Utils.castView(view, R.id.app_ver, "field 'mAppVer'", TextView.class);
    appVerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb_1'", RadioButton.class);
    target.mRb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb_2'", RadioButton.class);
    target.mRb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb_3'", RadioButton.class);
    target.mXrb_1 = Utils.findRequiredViewAsType(source, R.id.xrb_1, "field 'mXrb_1'", RadioButton.class);
    target.mXrb_2 = Utils.findRequiredViewAsType(source, R.id.xrb_2, "field 'mXrb_2'", RadioButton.class);
    target.mXrb_3 = Utils.findRequiredViewAsType(source, R.id.xrb_3, "field 'mXrb_3'", RadioButton.class);
    // The two text views are click targets only; no field in the activity holds them.
    view = Utils.findRequiredView(source, R.id.personcenter_textview2, "method 'onClick'");
    textView2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personcenter_textview4, "method 'onClick'");
    textView4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views, so the activity must not touch
    // them after unbind.
    target.mVersion = null;
    target.mOtoSwitch = null;
    target.mAtoSwitch = null;
    target.mXtoSwitch = null;
    target.mDevId = null;
    target.mSimSerialNum = null;
    target.mBuildSerial = null;
    target.mAndroidId = null;
    target.mUid = null;
    target.mGeTui = null;
    target.mAppVer = null;
    target.mRb_1 = null;
    target.mRb_2 = null;
    target.mRb_3 = null;
    target.mXrb_1 = null;
    target.mXrb_2 = null;
    target.mXrb_3 = null;

    // The listeners capture target, so they are removed to break that reference as well.
    otoClickView.setOnClickListener(null);
    otoClickView = null;
    appVerClickView.setOnClickListener(null);
    appVerClickView = null;
    textView2ClickView.setOnClickListener(null);
    textView2ClickView = null;
    textView4ClickView.setOnClickListener(null);
    textView4ClickView = null;
  }
}
