/*
 * Fills ItemVideoView's six view fields by looking up child views by id in a source view, and
 * clears them again on unbind. The constructor runs on the UI thread. After unbind the binding is
 * spent, and a second unbind throws.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemVideoView_ViewBinding<T extends ItemVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", CardView.class);
        target.mIvPublishModel = Utils.findRequiredViewAsType(source, R.id.iv_publish_model, "field 'mIvPublishModel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so calling unbind twice ends here with an
        // exception.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping these references stops the target's fields from keeping the old child views.
        target.mTitleView = null;
        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mBarBottom = null;
        target.mPicRootView = null;
        target.mIvPublishModel = null;

        this.target = null;
    }
}
