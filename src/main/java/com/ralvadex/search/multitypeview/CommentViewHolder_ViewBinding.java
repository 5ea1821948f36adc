/*
 * Connects each annotated field of CommentViewHolder to its view in the item layout, and can later
 * clear those links. The constructor looks up each view in the source by id and assigns it to the
 * target. unbind sets the same fields, and then the stored target, back to null. ButterKnife.bind
 * in CommentViewHolder's constructor creates this binding, so the fields handled here must match
 * the fields annotated there.
 */
package com.ralvadex.search.multitypeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;
import com.ralvadex.news.widget.RatingBar;

/**
 * The type parameter is bounded by CommentViewHolder, so a subclass of it can be bound with the
 * same lookups.
 */
public class CommentViewHolder_ViewBinding<T extends CommentViewHolder> implements Unbinder {

    /**
     * Set from construction until unbind and null afterwards, which is how unbind detects a second
     * call.
     */
    protected T target;

    @UiThread
    public CommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from the source or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.search_comment_title,
                "field 'mCommentTitle'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.search_comment_rating,
                "field 'mRatingBar'", RatingBar.class);
        target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.search_car_price,
                "field 'mCarPrice'", TextView.class);
        target.mFuelConsumption = Utils.findRequiredViewAsType(source, R.id.search_fuel_consumption,
                "field 'mFuelConsumption'", TextView.class);
        target.mCommentMeta = Utils.findRequiredViewAsType(source, R.id.search_comment_meta,
                "field 'mCommentMeta'", ImageView.class);
        target.mCommentContent =
                Utils.findRequiredViewAsType(source, R.id.search_comment_content, "field 'mCommentContent'",
                        TextView.class);
        target.mCommentCover1 =
                Utils.findRequiredViewAsType(source, R.id.search_comment_cover1, "field 'mCommentCover1'",
                        ImageView.class);
        target.mCommentCover2 =
                Utils.findRequiredViewAsType(source, R.id.search_comment_cover2, "field 'mCommentCover2'",
                        ImageView.class);
        target.mCommentCover3 =
                Utils.findRequiredViewAsType(source, R.id.search_comment_cover3, "field 'mCommentCover3'",
                        ImageView.class);
        target.mImageCounts = Utils.findRequiredViewAsType(source, R.id.search_image_counts,
                "field 'mImageCounts'", TextView.class);
        target.mCommentVideo =
                Utils.findRequiredViewAsType(source, R.id.search_comment_video, "field 'mCommentVideo'",
                        ImageView.class);
        target.mCommentAuthor = Utils.findRequiredViewAsType(source, R.id.search_comment_author,
                "field 'mCommentAuthor'", TextView.class);
        target.mCommentCounts = Utils.findRequiredViewAsType(source, R.id.search_comment_counts,
                "field 'mCommentCounts'", TextView.class);
        target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.search_publish_time,
                "field 'mPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields means the holder no longer keeps these views reachable after
        // unbinding.
        target.mCommentTitle = null;
        target.mRatingBar = null;
        target.mCarPrice = null;
        target.mFuelConsumption = null;
        target.mCommentMeta = null;
        target.mCommentContent = null;
        target.mCommentCover1 = null;
        target.mCommentCover2 = null;
        target.mCommentCover3 = null;
        target.mImageCounts = null;
        target.mCommentVideo = null;
        target.mCommentAuthor = null;
        target.mCommentCounts = null;
        target.mPublishTime = null;

        // The target is cleared after the fields, so any later unbind call hits the check above.
        this.target = null;
    }
}
