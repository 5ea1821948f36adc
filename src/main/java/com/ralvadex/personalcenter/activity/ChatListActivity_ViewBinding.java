/*
 * Wires ChatListActivity's title view. The constructor finds the view with id title inside source
 * and stores it on the target, and unbind clears that field and the held target.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.view.TitleChatView;

public class ChatListActivity_ViewBinding<T extends ChatListActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ChatListActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleUserInfo = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleUserInfo'", TitleChatView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleUserInfo = null;
    }
}
