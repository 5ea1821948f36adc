/*
 * View binder for the sound settings screen: the constructor finds the required toggle in source,
 * casts it into target.btnVoice, and forwards its check changes to target.onCheckedChanged. unbind
 * clears the field and the listener and releases the target.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class SettingVoiceActivity_ViewBinding<T extends SettingVoiceActivity> implements Unbinder {
  protected T target;

  private View switchVoiceView;

  @UiThread
  public SettingVoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_switch_voice, "field 'btnVoice' and method 'onCheckedChanged'");
    target.btnVoice = Utils.castView(view, R.id.btn_switch_voice, "field 'btnVoice'", ToggleButton.class);
    // Kept so that unbind can remove the listener from the same view.
    switchVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnVoice = null;

    ((CompoundButton) switchVoiceView).setOnCheckedChangeListener(null);
    switchVoiceView = null;

    this.target = null;
  }
}
