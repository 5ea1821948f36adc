/*
 * Looks up each bound child of an ItemViewLive in a source view by id, assigns it to the matching
 * field, and clears those fields again on unbind. Every lookup is required and type-checked, so a
 * layout that lacks one of the ids, or holds a view of another type there, fails at construction.
 * After unbind the binding holds no target, and a second unbind throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewLive_ViewBinding<T extends ItemViewLive> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewLive_ViewBinding(T target, View source) {
        // The target's bound fields have no access modifier, so they are package-private; this
        // class must stay in the same package to assign them.
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mVisitCountView = Utils.findRequiredViewAsType(source, R.id.visitcount, "field 'mVisitCountView'", TextView.class);
        target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserNameView'", TextView.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'mUserPic'", CircleImageView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mStatusView'", ImageView.class);
        target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mPlayIcon'", ImageView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mRoundLayout = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mRoundLayout'", RelativeLayout.class);
        target.mIvRpSataus = Utils.findRequiredViewAsType(source, R.id.iv_rp_status, "field 'mIvRpSataus'", ImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Uses a local copy so the null check and the clearing act on one reference. The target
        // field is nulled last, which marks the binding as spent.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mVisitCountView = null;
        target.mUserNameView = null;
        target.mUserPic = null;
        target.mStatusView = null;
        target.mPlayIcon = null;
        target.mPicCoverView = null;
        target.mRoundLayout = null;
        target.mIvRpSataus = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
