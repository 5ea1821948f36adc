/*
 * Connects ItemPariseImageView's six view fields to the views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each id under source and casts the result to the
 * field's type. unbind nulls every field and then drops target, so one binding object can be
 * released only once.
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

public class ItemPariseImageView_ViewBinding<T extends ItemPariseImageView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemPariseImageView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_group, "field 'mCardView'", CardView.class);
        target.mImageIv0 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage0Iv, "field 'mImageIv0'", ImageView.class);
        target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage1Iv, "field 'mImageIv1'", ImageView.class);
        target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage2Iv, "field 'mImageIv2'", ImageView.class);
        target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
        target.mIvHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video,
                "field 'mIvHasVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException rather than
        // clearing nothing quietly.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mCardView = null;
        target.mImageIv0 = null;
        target.mImageIv1 = null;
        target.mImageIv2 = null;
        target.mImageCount = null;
        target.mIvHasVideo = null;

        // Clearing target last is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
