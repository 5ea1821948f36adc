/*
 * Binds ProgramAnthorView's three view fields to views found by id in the source view. unbind
 * clears them, and it may run only once because a second call throws.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

public class ProgramAnthorView_ViewBinding<T extends ProgramAnthorView> implements Unbinder {
    protected T target;

    @UiThread
    public ProgramAnthorView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when a view id is missing or has
        // the wrong type.
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", UserImageView.class);
        target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null after the first unbind, so this check rejects any further call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFocusLayout = null;
        target.mUserImage = null;
        target.mUserTxt = null;

        this.target = null;
    }
}
