/*
 * Assigns ItemViewPictureArticle's five annotated fields from the child views with matching ids
 * under a source view, and clears them again on unbind. Each lookup uses findRequiredViewAsType
 * with a description naming the field, which appears in the error when a view is missing or of the
 * wrong type. unbind nulls the same fields and then drops the target, so only the first unbind
 * succeeds.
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

public class ItemViewPictureArticle_ViewBinding<T extends ItemViewPictureArticle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewPictureArticle_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.item_iv0, "field 'mArticleImage0Iv'", ImageView.class);
        target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.item_iv1, "field 'mArticleImage1Iv'", ImageView.class);
        target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.item_iv2, "field 'mArticleImage2Iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mBarBottom = null;
        target.mArticleImage0Iv = null;
        target.mArticleImage1Iv = null;
        target.mArticleImage2Iv = null;

        this.target = null;
    }
}
