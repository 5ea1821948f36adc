/*
 * Connects RecommendUserView to its inflated layout. The constructor looks up four required child
 * views by id and stores each in the matching field of the target, and unbind sets those fields
 * and the target to null.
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

public class RecommendUserView_ViewBinding<T extends RecommendUserView> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendUserView_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if its view is absent or of another type, naming the field, so a
        // layout missing any of these ids fails at bind time.
        target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mUserImage'", UserImageView.class);
        target.mUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserTxt'", TextView.class);
        target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mFocusLayout = null;
        target.mUserImage = null;
        target.mUserTxt = null;
        target.mUserInfo = null;
        this.target = null;
    }
}
