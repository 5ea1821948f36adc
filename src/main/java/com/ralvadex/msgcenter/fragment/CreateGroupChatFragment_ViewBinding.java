/*
 * Binds CreateGroupChatFragment's avatar image, two text fields and create button, and routes
 * clicks on the avatar and the button to createGroup. ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks, so one tap yields one createGroup call. The two clickable views are
 * kept in fields so unbind can detach their listeners as well as null the fragment's fields.
 */
package com.ralvadex.msgcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.msgcenter.R;

public class CreateGroupChatFragment_ViewBinding<T extends CreateGroupChatFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the avatar's click listener.
   */
  private View avatarView;

  /**
   * Held only so unbind can remove the create button's click listener.
   */
  private View createButtonView;

  @UiThread
  public CreateGroupChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.groupChatAvatarIv, "field 'mGroupChatAvatarIv' and method 'createGroup'");
    target.mGroupChatAvatarIv = Utils.castView(view, R.id.groupChatAvatarIv, "field 'mGroupChatAvatarIv'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup(p0);
      }
    });
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.groupChatTitleEt, "field 'mTitleEt'", EditText.class);
    target.mNoticeEt = Utils.findRequiredViewAsType(source, R.id.groupChatNoticeEt, "field 'mNoticeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.groupChatCreateButton, "field 'mCreateGroupButton' and method 'createGroup'");
    target.mCreateGroupButton = Utils.castView(view, R.id.groupChatCreateButton, "field 'mCreateGroupButton'", Button.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroupChatAvatarIv = null;
    target.mTitleEt = null;
    target.mNoticeEt = null;
    target.mCreateGroupButton = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment along with the
    // view references.
    avatarView.setOnClickListener(null);
    avatarView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;

    this.target = null;
  }
}
