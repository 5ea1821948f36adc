/*
 * Assigns ItemViewQA's five annotated fields from the child views with matching ids under a source
 * view, and clears them again on unbind. This includes the recommend-label image. Each lookup uses
 * findRequiredViewAsType, whose description string names the field when the view is missing or of
 * the wrong type. unbind nulls every field and then the target, so only the first unbind succeeds.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewQA_ViewBinding<T extends ItemViewQA> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewQA_ViewBinding(T target, View source) {
        this.target = target;

        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", MarkReadTextView.class);
        target.mIvQaRecommendLabel = Utils.findRequiredViewAsType(source, R.id.iv_qa_recommend_label, "field 'mIvQaRecommendLabel'", ImageView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mItemPariseImageView = Utils.findRequiredViewAsType(source, R.id.qa_image, "field 'mItemPariseImageView'", ItemImageStyleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one ends by clearing the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mArticleTitleTv = null;
        target.mTvSubtitle = null;
        target.mIvQaRecommendLabel = null;
        target.mBarBottom = null;
        target.mItemPariseImageView = null;

        this.target = null;
    }
}
