/*
 * Assigns the seven bound children of an ItemViewNewLiveView from a source view by id, and nulls
 * them on unbind. Each lookup is required and type-checked, so a missing id or a view of another
 * type, such as a non-CardView for either portrait frame, fails during construction. unbind may
 * run only once; a second call throws because the target reference has been cleared.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewNewLiveView_ViewBinding<T extends ItemViewNewLiveView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewNewLiveView_ViewBinding(T target, View source) {
        // ButterKnife.bind in init runs this before init reads the layout params of both portrait
        // cards; those fields are null until they are assigned here.
        this.target = target;

        target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mCardViewVerOut = Utils.findRequiredViewAsType(source, R.id.pic_root_vertic_out, "field 'mCardViewVerOut'", CardView.class);
        target.mVideoViewConiner = Utils.findRequiredViewAsType(source, R.id.pic_root_vertic_container, "field 'mVideoViewConiner'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicRootView = null;
        target.mTitleView = null;
        target.mPicCoverView = null;
        target.mLiveStatusBar = null;
        target.mBarBottom = null;
        target.mCardViewVerOut = null;
        target.mVideoViewConiner = null;

        this.target = null;
    }
}
