/*
 * Finds the title view of a ChatListActivity by id and stores it in mTitleUserInfo, throwing with
 * the field name if it is missing. unbind nulls that field and the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.TitleChatView;

public class ChatListActivity_ViewBinding<T extends ChatListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChatListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleUserInfo = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleUserInfo'", TitleChatView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleUserInfo = null;

        this.target = null;
    }
}
