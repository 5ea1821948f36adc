/*
 * Links each view field of an ItemViewVoiceReview to its child in the inflated review layout by
 * resource id, and sets all six fields back to null on unbind. Every lookup is a required one, so
 * a layout missing any of these ids, or holding a view of another type, throws while the view is
 * being constructed.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoiceReview_ViewBinding<T extends ItemViewVoiceReview> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVoiceReview_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemReviewTitle, "field 'mTitleView'", MarkReadTextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.itemReviewContent, "field 'mContentView'", MarkReadTextView.class);
        target.mReviewInfoBar = Utils.findRequiredViewAsType(source, R.id.bar_car_info, "field 'mReviewInfoBar'", ItemReviewInfoBar.class);
        target.mItemPariseImageView = Utils.findRequiredViewAsType(source, R.id.review_image, "field 'mItemPariseImageView'", ItemImageStyleView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mNewsViewTop = Utils.findRequiredViewAsType(source, R.id.item_view_top, "field 'mNewsViewTop'", ItemNewsSubViewTop.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mContentView = null;
        target.mReviewInfoBar = null;
        target.mItemPariseImageView = null;
        target.mBarBottom = null;
        target.mNewsViewTop = null;
        this.target = null;

    }
}
