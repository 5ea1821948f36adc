/*
 * Binds the four views of a chat list row holder to their ids in the row's view, and unbind clears
 * those fields and the target. findRequiredViewAsType throws if a view is absent or has another
 * type, and it names the field in the message. A second call to unbind throws
 * IllegalStateException, because the first call clears the target.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class ChatListAdapter$ItemViewHodler_ViewBinding<T extends ChatListAdapter.ItemViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public ChatListAdapter$ItemViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'mChatCount'", TextView.class);
    target.mChatName = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'mChatName'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mUserImage'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.chat_rl, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChatCount = null;
    target.mChatName = null;
    target.mUserImage = null;
    target.mLayout = null;

    this.target = null;
  }
}
