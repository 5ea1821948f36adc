/*
 * Fills and clears the five ButterKnife-bound view fields of a DynamicUserView. The constructor
 * looks up each view by id in source and casts it to its field type; findRequiredViewAsType throws
 * if a view is missing or of the wrong type. unbind nulls every field and the target. A second
 * unbind throws, because the target is already null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class DynamicUserView_ViewBinding<T extends DynamicUserView> implements Unbinder {
    protected T target;

    /**
     * Runs once per bind, on the UI thread, with source as the view tree that holds all five ids.
     */
    @UiThread
    public DynamicUserView_ViewBinding(T target, View source) {
        this.target = target;

        target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserPicView'", CircleImageView.class);
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", DetialTitleUserView.class);
        target.mUserInfoView = Utils.findRequiredViewAsType(source, R.id.identy_info, "field 'mUserInfoView'", TextView.class);
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so a repeated call fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserPicView = null;
        target.mUserInfo = null;
        target.mUserInfoView = null;
        target.mFocusLayout = null;
        target.mLayout = null;

        // Dropping the target releases the view and arms the repeat-call check above.
        this.target = null;
    }
}
