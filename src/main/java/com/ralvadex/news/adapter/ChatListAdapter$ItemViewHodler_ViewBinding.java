/*
 * Butter Knife binder for a chat list row holder. The constructor looks up four child views of the
 * row by resource id and stores them in the holder's fields, and unbind clears them again. The
 * holder's fields are only usable after the constructor has run. unbind works once; a second call
 * finds no target and throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ChatListAdapter$ItemViewHodler_ViewBinding<T extends ChatListAdapter.ItemViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public ChatListAdapter$ItemViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'mChatCount'", TextView.class);
    target.mChatName = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'mChatName'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mUserImage'", CircleImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.chat_rl, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatCount = null;
    target.mChatName = null;
    target.mUserImage = null;
    target.mLayout = null;
  }
}
