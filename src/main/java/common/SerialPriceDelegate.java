/*
 * Binds the review page's header row from a ConditionBeenComment. It first sets the author's name
 * and avatar and chooses which of the audit label, follow button, progress view and followed mark
 * show. Then it sets the title and, only when topicInfo is present, the car, rating, purchase
 * line, time and voice player. A tap on the follow button hands the user to the
 * OnUserUpdateListener given at construction. voiceView holds the last voice view bound with a
 * URL, so the page can reach it.
 */
package common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.utils.ImageUrlHelper;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.drarono.viewmodel.user.model.User;

import carmodel.presenter.ImageLoader;

/**
 * The head of the review page (601): the author with the follow button (followType 1 following,
 * -1 asking, 100 just followed), "审核中" while in moderation, the title, the car, the score, what
 * the car cost and where, and the voice review (voiceView, which the page pauses and releases).
 */
public class SerialPriceDelegate extends DetailRowDelegate<ConditionBeenComment> {

    public KoBeiVoiceView voiceView;
    private final CarAppraiseDetailAdapter.OnUserUpdateListener listener;

    public SerialPriceDelegate(Activity activity, CarAppraiseDetailAdapter.OnUserUpdateListener listener) {
        super(activity, CarAppraiseDetailAdapter.TYPE_SERIAL_HEADER, R.layout.interaction_evaluation_detail_header_item,
                ConditionBeenComment.class);
        this.listener = listener;
    }

    @Override
    protected void bind(RecycleViewHolder holder, ConditionBeenComment bean, int position) {
        final User user = bean.user;
        TopicInfo topic = bean.topicInfo;
        text(holder, R.id.interaction_evaluation_tv_user_name, user == null ? "" : name(user));
        ImageView avatar = holder.findView(R.id.interaction_evaluation_iv_avatar);
        if (avatar != null && user != null && !TextUtils.isEmpty(user.avatarpath)) {
            ImageLoader.load(ImageUrlHelper.getImageUrl(user.avatarpath, ImageUrlHelper.AVATAR_SIZE)).into(avatar);
        }
        boolean auditing = topic != null && topic.checkStatus == 0;
        // A missing user counts as the viewer's own review, so no follow control shows for it.
        boolean self = user == null || UserUtil.getUserId() == user.uid;
        int follow = user == null ? 0 : user.followType;
        visible(holder, R.id.interaction_evaluation_tv_audit, auditing);
        // The three follow views exclude each other. Any followType other than 1, -1 or 100 shows
        // the button, -1 shows only the progress view, 100 only the followed mark, and 1 none of
        // them. All three hide while the review is in moderation.
        visible(holder, R.id.interaction_evaluation_not_attention, !auditing && !self && follow != 1 && follow != -1 && follow != 100);
        visible(holder, R.id.interaction_evaluation_pb_sd, !auditing && !self && follow == -1);
        visible(holder, R.id.interaction_evaluation_has_attention, !auditing && !self && follow == 100);
        View followButton = holder.findView(R.id.interaction_evaluation_not_attention);
        // The click listener is set again on every bind, so it always refers to the user of the
        // bean bound last.
        if (followButton != null) {
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && user != null) {
                        listener.onUserUpdated(user);
                    }
                }
            });
        }
        // The bean's own title wins over the topic's. An empty result is set and then hides the
        // title view.
        String title = !TextUtils.isEmpty(bean.title) ? bean.title : topic == null ? "" : topic.title;
        text(holder, R.id.interaction_evaluation_tv_title, title);
        visible(holder, R.id.interaction_evaluation_tv_title, !TextUtils.isEmpty(title));
        // Without topicInfo the views below are not touched at all.
        if (topic == null) {
            return;
        }
        text(holder, R.id.interaction_evaluation_tv_car_name, topic.carName);
        com.ralvadex.interaction_evaluation.widget.RatingBar ratingBar = holder.findView(R.id.interaction_evaluation_rating_bar);
        if (ratingBar != null) {
            ratingBar.setClickable(false);
            // The rating is halved before it goes to the star bar, which is made unclickable so it
            // only displays.
            ratingBar.setStar((float) (topic.rating / 2));
        }
        StringBuilder purchase = new StringBuilder();
        if (!TextUtils.isEmpty(topic.purchasePrice)) {
            purchase.append("裸车价 ").append(topic.purchasePrice).append("万");
        }
        if (!TextUtils.isEmpty(topic.purchaseDate)) {
            // Each part after the first is joined with " · ". For example, price "12.5", fuelValue
            // "6.8" and carType 1 give "裸车价 12.5万 · 油耗 6.8L/100KM".
            purchase.append(purchase.length() > 0 ? " · " : "").append("购于 ").append(topic.purchaseDate);
        }
        if (!TextUtils.isEmpty(topic.fuelValue)) {
            // carType 2 labels the value as range in KM; any other carType labels it as fuel use
            // per 100 KM.
            purchase.append(purchase.length() > 0 ? " · " : "").append(topic.carType == 2 ? "续航 " : "油耗 ")
                    .append(topic.fuelValue).append(topic.carType == 2 ? "KM" : "L/100KM");
        }
        text(holder, R.id.interaction_evaluation_tv_purchase, purchase);
        text(holder, R.id.interaction_evaluation_tv_time, topic.createTime);
        KoBeiVoiceView voice = holder.findView(R.id.interaction_evaluation_voice_view);
        if (voice != null) {
            if (!TextUtils.isEmpty(topic.metaUrl)) {
                voice.setVisibility(View.VISIBLE);
                voice.updateVoiceLength(topic.metaDuration, topic.metaUrl);
                // A later bind without a URL hides its voice view but leaves voiceView pointing at
                // the one kept here.
                voiceView = voice;
            } else {
                voice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefers showname, falls back to username, and returns "" rather than null when both are
     * missing.
     */
    static String name(User user) {
        if (!TextUtils.isEmpty(user.showname)) {
            return user.showname;
        }
        return user.username == null ? "" : user.username;
    }
}
