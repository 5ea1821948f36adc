/*
 * Butter Knife binding for NewsColumBaseActivity. The constructor finds the title text and back
 * image in source and assigns them to the target's fields; findRequiredViewAsType throws if a view
 * is missing or of the wrong type. unbind nulls both fields and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class NewsColumBaseActivity_ViewBinding<T extends NewsColumBaseActivity> implements Unbinder {

    protected T target;

    @UiThread
    public NewsColumBaseActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
        target.mBackView = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'mBackView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target != null) {
            target.mCenterTxt = null;
            target.mBackView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
