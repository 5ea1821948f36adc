/*
 * Assigns every view field that ItemViewCommunity declares with BindView from its inflated layout:
 * the two text views, the image card, three thumbnails, the count badge and the bottom bar. unbind
 * sets each of those fields back to null and releases the target, and a second unbind on the same
 * instance throws.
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

public class ItemViewCommunity_ViewBinding<T extends ItemViewCommunity> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewCommunity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type; the
        // quoted label names the field in that error message.
        target.mItemViewArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleTitleTv, "field 'mItemViewArticleTitleTv'", MarkReadTextView.class);
        target.mItemViewArticleContent = Utils.findRequiredViewAsType(source, R.id.itemViewArticleContent, "field 'mItemViewArticleContent'", MarkReadTextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.image_cardview, "field 'mCardView'", CardView.class);
        target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage0Iv, "field 'mArticleImage0Iv'", ImageView.class);
        target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage1Iv, "field 'mArticleImage1Iv'", ImageView.class);
        target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImage2Iv, "field 'mArticleImage2Iv'", ImageView.class);
        target.mArticleImageCountTv = Utils.findRequiredViewAsType(source, R.id.itemViewArticleImageCountTv, "field 'mArticleImageCountTv'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first one cleared target; the same eight fields
        // assigned in the constructor are then nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemViewArticleTitleTv = null;
        target.mItemViewArticleContent = null;
        target.mCardView = null;
        target.mArticleImage0Iv = null;
        target.mArticleImage1Iv = null;
        target.mArticleImage2Iv = null;
        target.mArticleImageCountTv = null;
        target.mBarBottom = null;

        this.target = null;
    }
}
