/*
 * Butter Knife binding: the constructor assigns the four status labels and the personalization
 * toggle from source, then gives each of the four clickable rows a debouncing listener that
 * forwards to target.onClick. It keeps the row views so unbind can detach those listeners, then
 * clears every bound field and the target.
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

public class PermissionSettingActivity_ViewBinding<T extends PermissionSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The four row views are kept only so unbind can remove their listeners.
   */
  private View locationView;

  private View cameraView;

  private View albumView;

  private View audioView;

  @UiThread
  public PermissionSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLocationState = Utils.findRequiredViewAsType(source, R.id.tv_location_state, "field 'tvLocationState'", TextView.class);
    target.tvCameraState = Utils.findRequiredViewAsType(source, R.id.tv_camera_state, "field 'tvCameraState'", TextView.class);
    target.tvAlbumState = Utils.findRequiredViewAsType(source, R.id.tv_album_state, "field 'tvAlbumState'", TextView.class);
    target.tvAudioState = Utils.findRequiredViewAsType(source, R.id.tv_audio_state, "field 'tvAudioState'", TextView.class);
    target.tbPersonalize = Utils.findRequiredViewAsType(source, R.id.tb_personalize, "field 'tbPersonalize'", ToggleButton.class);
    // findRequiredView throws if the id is absent, so the layout must contain all four rows; the
    // reused view variable is copied to its field before the next lookup.
    view = Utils.findRequiredView(source, R.id.view_location, "method 'onClick'");
    locationView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_audio, "method 'onClick'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationState = null;
    target.tvCameraState = null;
    target.tvAlbumState = null;
    target.tvAudioState = null;
    target.tbPersonalize = null;

    // Removing the listeners stops the row views from reaching the activity through target.
    locationView.setOnClickListener(null);
    locationView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    audioView.setOnClickListener(null);
    audioView = null;

    this.target = null;
  }
}
