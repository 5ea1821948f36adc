/*
 * Binds ItemGridLiveView's eight child views from a source hierarchy by resource id, checking each
 * one against its expected type. No click listeners are installed, so the cell handles its own
 * clicks. unbind clears all eight fields and releases the target, and it can be called only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemGridLiveView_ViewBinding<T extends ItemGridLiveView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemGridLiveView_ViewBinding(T target, View source) {
        // The target is kept until unbind. Each lookup below fails with the quoted field
        // description if its id is missing from source or the view has another type.
        this.target = target;

        target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
        target.mLiveImage = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'mLiveImage'", ImageView.class);
        target.mLiveInfo = Utils.findRequiredViewAsType(source, R.id.live_info_duration, "field 'mLiveInfo'", TextView.class);
        target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_news_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.live_author_image, "field 'mUserImage'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_author_name, "field 'mUserName'", TextView.class);
        target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.live_user_info, "field 'mUserInfoLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check rejects a second unbind, since the first one cleared target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the cell from holding its child views once the binding
        // is released.
        target.mCardView = null;
        target.mLiveImage = null;
        target.mLiveInfo = null;
        target.mLiveStatusBar = null;
        target.mTitleView = null;
        target.mUserImage = null;
        target.mUserName = null;
        target.mUserInfoLayout = null;

        this.target = null;
    }
}
