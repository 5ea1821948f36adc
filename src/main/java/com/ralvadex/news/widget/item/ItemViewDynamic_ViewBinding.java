/*
 * Connects ItemViewDynamic's annotated fields to views inside the given source view and can later
 * clear them. The constructor looks up each id and stores the typed view straight into the
 * target's package-private fields. unbind drops those references and the target, so it may run
 * only once per binding.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewDynamic_ViewBinding<T extends ItemViewDynamic> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewDynamic_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemNewsSubViewTop = Utils.findRequiredViewAsType(source, R.id.itemSubViewTop, "field 'mItemNewsSubViewTop'", ItemNewsSubViewTop.class);
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.image_cardview, "field 'mCardView'", CardView.class);
        target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage0Iv, "field 'mArticleImage0Iv'", ImageView.class);
        target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage1Iv, "field 'mArticleImage1Iv'", ImageView.class);
        target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage2Iv, "field 'mArticleImage2Iv'", ImageView.class);
        target.mArticleImageCountTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImageCountTv, "field 'mArticleImageCountTv'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemNewsSubViewTop = null;
        target.mArticleTitleTv = null;
        target.mCardView = null;
        target.mArticleImage0Iv = null;
        target.mArticleImage1Iv = null;
        target.mArticleImage2Iv = null;
        target.mArticleImageCountTv = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
