/*
 * Fills one review row of the reviews list from a ConditionBeen: author and avatar, car, time,
 * star score, cleaned text, moderation mark, praise and comment counts, and either up to three
 * pictures or a video cover. Each view is looked up by id and skipped when absent. Each found view
 * is set on every bind, including clears and hides, because recycled rows keep the previous
 * review's state. Only the comment count takes taps, passing the bound position and bean to the
 * listener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.utils.ImageUrlHelper;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.drarono.viewmodel.user.model.User;

import carmodel.presenter.ImageLoader;

/**
 * A review in the reviews list: its author, car, score (0-10 shown as stars), text, first
 * pictures (or its video's cover), praises and comments, and "审核中" while it waits for
 * moderation. Tapping the comment count opens the review at its comments.
 */
final class ConditionBinder {

    /**
     * The three picture slots, filled in order from the comma list in topicImages.
     */
    private static final int[] IMAGES = {R.id.interaction_evaluation_iv_image1, R.id.interaction_evaluation_iv_image2,
            R.id.interaction_evaluation_iv_image3};

    private ConditionBinder() {
    }

    static void bind(final int position, Context context, CommonRecyclerViewHolder holder, final ConditionBeen bean,
                     final EvaluationListAdapter.OnEvaluationActionListener listener) {
        User user = bean.user;
        holder.setText(R.id.interaction_evaluation_tv_user_name, user == null ? "" : name(user));
        ImageView avatar = holder.findView(R.id.interaction_evaluation_iv_avatar);
        if (avatar != null && user != null && !TextUtils.isEmpty(user.avatarpath)) {
            // The avatar path is turned into a sized URL by ImageUrlHelper before loading.
            ImageLoader.load(ImageUrlHelper.getImageUrl(user.avatarpath, ImageUrlHelper.AVATAR_SIZE)).into(avatar);
        } else if (avatar != null) {
            avatar.setImageDrawable(null);
        }
        holder.setText(R.id.interaction_evaluation_tv_car_name, bean.carName == null ? "" : bean.carName);
        holder.setText(R.id.interaction_evaluation_tv_time, bean.createTime == null ? "" : bean.createTime);
        RatingBar ratingBar = holder.findView(R.id.interaction_evaluation_rating_bar);
        if (ratingBar != null) {
            ratingBar.setClickable(false);
            // The 0-10 score is halved for the five-star bar, so 8 gives 4 stars.
            ratingBar.setStar((float) (bean.rating / 2));
        }
        holder.setText(R.id.interaction_evaluation_tv_content, TextCleaner.clean(bean.content));
        View audit = holder.findView(R.id.interaction_evaluation_tv_audit);
        if (audit != null) {
            // checkStatus 0 marks a review still waiting for moderation and shows the 审核中 mark.
            audit.setVisibility(bean.checkStatus == 0 ? View.VISIBLE : View.GONE);
        }
        // With no praises the label reads 赞, otherwise the count; the selected state follows
        // whether the reader praised it.
        holder.setText(R.id.interaction_evaluation_tv_ding, bean.ding > 0 ? String.valueOf(bean.ding) : "赞");
        View ding = holder.findView(R.id.interaction_evaluation_tv_ding);
        if (ding != null) {
            ding.setSelected(bean.isDing);
        }
        holder.setText(R.id.interaction_evaluation_tv_comment, bean.postCount > 0 ? String.valueOf(bean.postCount) : "评论");
        View comment = holder.findView(R.id.interaction_evaluation_tv_comment);
        if (comment != null) {
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConditionClick(position, bean);
                    }
                }
            });
        }
        // split drops trailing empty entries, so "a.jpg,b.jpg," gives two pictures. An empty
        // middle entry, as in "a.jpg,,b.jpg", keeps its slot but leaves it hidden.
        String[] pictures = TextUtils.isEmpty(bean.topicImages) ? new String[0] : bean.topicImages.split(",");
        // Either a video URL or a video cover makes this a video row, which hides the picture
        // strip and every picture slot.
        boolean video = !TextUtils.isEmpty(bean.videoUrl) || !TextUtils.isEmpty(bean.videoImage);
        View images = holder.findView(R.id.interaction_evaluation_ll_images);
        if (images != null) {
            images.setVisibility(pictures.length > 0 && !video ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = holder.findView(IMAGES[i]);
            if (image == null) {
                continue;
            }
            if (!video && i < pictures.length && !TextUtils.isEmpty(pictures[i])) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.load(pictures[i]).into(image);
            } else {
                // INVISIBLE rather than GONE keeps each empty slot's space in the row.
                image.setVisibility(View.INVISIBLE);
            }
        }
        View videoFrame = holder.findView(R.id.interaction_evaluation_fl_image1);
        if (videoFrame != null) {
            videoFrame.setVisibility(video ? View.VISIBLE : View.GONE);
        }
        ImageView cover = holder.findView(R.id.interaction_evaluation_iv_video_cover);
        // A video row without a cover image shows an empty frame.
        if (cover != null && video && !TextUtils.isEmpty(bean.videoImage)) {
            ImageLoader.load(bean.videoImage).into(cover);
        } else if (cover != null) {
            cover.setImageDrawable(null);
        }
        // The video top mark and the animation view are hidden on every bind in this list.
        View top = holder.findView(R.id.interaction_evaluation_iv_video_top);
        if (top != null) {
            top.setVisibility(View.GONE);
        }
        View anim = holder.findView(R.id.interaction_evaluation_lottie_anim_view);
        if (anim != null) {
            anim.setVisibility(View.GONE);
        }
    }

    /**
     * Returns showname when it is non-empty, then username, and an empty string when both are
     * missing.
     */
    static String name(User user) {
        if (!TextUtils.isEmpty(user.showname)) {
            return user.showname;
        }
        return user.username == null ? "" : user.username;
    }
}
