/*
 * Links ItemViewUserTop's five annotated view fields to their children by id and clears them again
 * through the Unbinder contract. The constructor looks each view up in source and checks its type,
 * naming the field when a view is missing or has the wrong class. unbind nulls those fields and
 * the stored target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemViewUserTop_ViewBinding<T extends ItemViewUserTop> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewUserTop_ViewBinding(T target, View source) {
        this.target = target;

        target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_image,"field 'mUserPicView'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mUserInfoView = Utils.findRequiredViewAsType(source, R.id.identy_info, "field 'mUserInfoView'", TextView.class);
        target.mPublishTimeView=Utils.findRequiredViewAsType(source,R.id.publish_time, "field 'mPublishTimeView'", TextView.class);
        target.mFocusLayout=  Utils.findRequiredViewAsType(source,R.id.focus_layout, "field 'mFocusLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mUserPicView=null;
        target.mUserName=null;
        target.mUserInfoView=null;
        target.mPublishTimeView=null;
        target.mFocusLayout=null;
        this.target = null;
    }
}
