/*
 * Connects a ShareRedPacketDialog to its layout by finding each required view in the source view,
 * casting it to its field type and storing it on the target. The close icon and the action button
 * get debounced click listeners that forward the clicked view to the target's onClick. unbind()
 * reverses this and may run only once.
 */
package com.ralvadex.personalcenter.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class ShareRedPacketDialog_ViewBinding<T extends ShareRedPacketDialog> implements Unbinder {
  protected T target;

  private View closeView;

  private View buttonView;

  @UiThread
  public ShareRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type raises an error here, naming the field in the
    // message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Debouncing drops rapid repeat clicks before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", TextView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'tvContentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, which is why the dialog nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.ivClose = null;
    target.tvName = null;
    target.tvNameTips = null;
    target.tvContentTips = null;
    target.tvButton = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are now null.
    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
