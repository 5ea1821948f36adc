/*
 * Looks up the member screen's title text and back image in the layout and stores them in
 * mCenterTxt and mBackView. unbind nulls both fields and the target, and throws if the bindings
 * were already cleared.
 */
package com.ralvadex.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class MemberActivity_ViewBinding<T extends MemberActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MemberActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'mBackView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCenterTxt = null;
        target.mBackView = null;

        this.target = null;
    }
}
