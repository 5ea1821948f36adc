/*
 * Binds a ConditionBeenComment into the shared review layout through the DetailRowDelegate helpers
 * text and visible. Most fields come from the bean's TopicInfo, which may be null; then texts are
 * blank and the score is zero. The content, pictures and id prefer the bean's own value and fall
 * back to the topic's.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.utils.ImageUrlHelper;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;
import com.ralvadex.interaction_evaluation.widget.RatingBar;

import carmodel.presenter.ImageLoader;

/**
 * Another review of the series (603) under the review: author, score, text, first picture;
 * tapping it opens that review.
 */
public class CarConditionDelegate extends DetailRowDelegate<ConditionBeenComment> {

    /**
     * The three picture slots, filled in order from the comma-separated picture list.
     */
    private static final int[] IMAGES = {R.id.interaction_evaluation_iv_image1, R.id.interaction_evaluation_iv_image2,
            R.id.interaction_evaluation_iv_image3};

    public CarConditionDelegate(Activity activity) {
        super(activity, CarAppraiseDetailAdapter.TYPE_CAR_CONDITION, R.layout.interaction_evaluation_car_appraise_common,
                ConditionBeenComment.class);
    }

    @Override
    protected void bind(RecycleViewHolder holder, final ConditionBeenComment bean, int position) {
        TopicInfo topic = bean.topicInfo;
        text(holder, R.id.interaction_evaluation_tv_user_name, bean.user == null ? "" : SerialPriceDelegate.name(bean.user));
        ImageView avatar = holder.findView(R.id.interaction_evaluation_iv_avatar);
        if (avatar != null && bean.user != null && !TextUtils.isEmpty(bean.user.avatarpath)) {
            ImageLoader.load(ImageUrlHelper.getImageUrl(bean.user.avatarpath, ImageUrlHelper.AVATAR_SIZE)).into(avatar);
        }
        text(holder, R.id.interaction_evaluation_tv_car_name, topic == null ? "" : topic.carName);
        text(holder, R.id.interaction_evaluation_tv_time, topic == null ? "" : topic.createTime);
        RatingBar ratingBar = holder.findView(R.id.interaction_evaluation_rating_bar);
        if (ratingBar != null) {
            ratingBar.setClickable(false);
            // The score is halved for the star bar, so a topic rating of 8 shows 4 stars.
            ratingBar.setStar(topic == null ? 0f : (float) (topic.rating / 2));
        }
        String content = !TextUtils.isEmpty(bean.content) ? bean.content : topic == null ? "" : topic.content;
        text(holder, R.id.interaction_evaluation_tv_content, TextCleaner.clean(content));
        // The audit label and the first framed picture are always hidden in this row type.
        visible(holder, R.id.interaction_evaluation_tv_audit, false);
        visible(holder, R.id.interaction_evaluation_fl_image1, false);
        // Counts above zero show as numbers; a zero count or a missing topic shows the label text
        // instead.
        text(holder, R.id.interaction_evaluation_tv_ding, topic != null && topic.ding > 0 ? String.valueOf(topic.ding) : "赞");
        text(holder, R.id.interaction_evaluation_tv_comment,
                topic != null && topic.postCount > 0 ? String.valueOf(topic.postCount) : "评论");
        String images = !TextUtils.isEmpty(bean.topicImages) ? bean.topicImages : topic == null ? null : topic.topicImages;
        // Splitting "a.jpg,b.jpg" gives two pictures, while an empty or missing list gives none
        // and hides the picture row.
        String[] pictures = TextUtils.isEmpty(images) ? new String[0] : images.split(",");
        visible(holder, R.id.interaction_evaluation_ll_images, pictures.length > 0);
        // Walks every slot, so a recycled holder loses its old pictures. Slots past the list, or
        // with an empty entry, become INVISIBLE rather than GONE, so they keep their space.
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = holder.findView(IMAGES[i]);
            if (image == null) {
                continue;
            }
            if (i < pictures.length && !TextUtils.isEmpty(pictures[i])) {
                image.setVisibility(View.VISIBLE);
                ImageLoader.load(pictures[i]).into(image);
            } else {
                image.setVisibility(View.INVISIBLE);
            }
        }
        // The listener is set again on each bind so that it captures this bean. Without an id from
        // the bean or its topic, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = !TextUtils.isEmpty(bean.id) ? bean.id : bean.topicInfo == null ? null : bean.topicInfo.id;
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = CarAppraiseDetailActivity.createIntent(activity, false, id);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
