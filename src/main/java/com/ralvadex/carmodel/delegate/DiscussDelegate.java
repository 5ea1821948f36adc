/*
 * Renders a state-type 8 row for a DiscussInfo review: author header, review text, a star rating
 * strip, up to three thumbnails and, on the item flagged isEnd, an entry for publishing a review.
 * convert passes user binding to CarModelItemBinder and builds the stars with createStarView. It
 * also wires clicks that send statistics and open the review detail screen for the topic id. The
 * delegate keeps state across binds: a running counter and an id-to-position map, which the text
 * click reads later to report a position.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelItemBinder;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;

import java.util.HashMap;

public class DiscussDelegate implements ItemDelegate<IBaseBean> {

    private Context context;
    /**
     * Pixel radius computed once from 10 dp and reused for every thumbnail.
     */
    private float cornerRadius = CarModelUtils.dipToPx(10);
    /**
     * Next position to hand out. It starts at 1, grows by one for each bind that shows review
     * text, and is never reset.
     */
    private int nextIndex = 1;
    // Position reported in click statistics, keyed by topic id in bind order
    private HashMap<String, Integer> positionById = new HashMap<>();

    public DiscussDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_discuss;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 8;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean info, int position) {
        if (null != info && info instanceof DiscussInfo) {
            DiscussInfo discussInfo = (DiscussInfo) info;
            boolean isEnd = discussInfo.isEnd;
            View rlKoubei = holder.getView(R.id.rl_koubei);
            // Only the isEnd item shows the publish entry. Other rows hide it and drop the
            // listener, so a recycled row keeps no stale handler.
            if (isEnd) {
                rlKoubei.setVisibility(View.VISIBLE);
                rlKoubei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("fabukoubei");
                        EventDispatcher.getInstance().postEvent("openKobei");
                    }
                });
            } else {
                rlKoubei.setVisibility(View.GONE);
                rlKoubei.setOnClickListener(null);
            }
            final TopicInfo topic = discussInfo.topicInfo;
            CarModelItemBinder.bindUser(holder, discussInfo.user, context);
            TextView tvDiscuss = holder.getView(R.id.tv_discuss);
            if (TextUtils.isEmpty(topic.content)) {
                tvDiscuss.setVisibility(View.GONE);
                tvDiscuss.setOnClickListener(null);
            } else {
                tvDiscuss.setVisibility(View.VISIBLE);
                // Each bind with text stores the current counter for this topic id and then
                // advances the counter. A topic bound again later overwrites its entry with a
                // larger number, and the click handler looks the id up at click time.
                positionById.put(topic.id, nextIndex);
                nextIndex++;
                tvDiscuss.setText(topic.content);
                tvDiscuss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click with no topic id returns before any tracking or navigation.
                        if (topic == null || TextUtils.isEmpty(topic.id)) {
                            return;
                        }
                        EventorUtils2.trackClick("koubeiyinxiang");
                        new EventorUtils2.EventorBuilder().setRefType("koubei")
                                .setFromId(topic.id)
                                .setRegion("xuanche")
                                .setPosition(positionById.get(topic.id).toString())
                                .setEventType(Eventor.Type.CLICK)
                                .build()
                                .send();
                        Intent intent = CarAppraiseDetailActivity.createIntent(context, false, topic.id);
                        context.startActivity(intent);
                    }
                });
            }
            double ratingTotal = topic.rating;
            TextView tvStar = holder.getView(R.id.tv_grade);
            tvStar.setVisibility(View.INVISIBLE);
            LinearLayout llStar = holder.getView(R.id.ll_star);
            // The floor gives the full stars. rate is 1 exactly when the rating has a fraction,
            // which adds one half star. 5 minus the ceiling fills the rest with empty stars. For
            // 3.5 that is 3 full, 1 half and 1 empty; for 4.0 it is 4 full, no half and 1 empty.
            double ceil = Math.ceil(ratingTotal);
            double rate = ceil - Math.floor(ratingTotal);
            double blackRate = 5 - ceil;
            // Old stars are cleared first, or a recycled row would keep its previous stars and add
            // the new ones after them.
            llStar.removeAllViews();
            for (int i = 0; i < Math.floor(ratingTotal); i++) {
                ImageView ivStart = createStarView();
                ivStart.setImageResource(R.drawable.carmodel_ic_ranklist_score_full);
                llStar.addView(ivStart);
            }
            if (1 == rate) {
                ImageView ivStart = createStarView();
                ivStart.setImageResource(R.drawable.carmodel_ic_ranking_score_half);
                llStar.addView(ivStart);
            }
            if (blackRate > 0) {
                for (int i = 0; i < blackRate; i++) {
                    ImageView ivStart = createStarView();
                    ivStart.setImageResource(R.drawable.carmodel_ic_ranklist_score_empty);
                    llStar.addView(ivStart);
                }
            }
            String topicImages = topic.topicImages;
            if (!TextUtils.isEmpty(topicImages)) {
                // The image field is a comma-separated list, and each entry is turned into a
                // third-width URL. A string made only of commas splits to an empty array, which is
                // the zero-length case below.
                String[] split = topicImages.split(",");
                int length = split.length;
                String[] thirdWidthUrls = new String[length];
                for (int i = 0; i < length; i++) {
                    thirdWidthUrls[i] = ImageUrlUtils.toThirdWidthUrl(context, split[i]);
                }
                View llImage = holder.getView(R.id.ll_image);
                if (0 == length) {
                    llImage.setVisibility(View.GONE);
                    llImage.setOnClickListener(null);
                } else {
                    llImage.setVisibility(View.VISIBLE);
                    // Tapping the images opens the same detail screen as the text but sends no
                    // click statistics.
                    llImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topic == null || TextUtils.isEmpty(topic.id)) {
                                return;
                            }
                            Intent intent = CarAppraiseDetailActivity.createIntent(context, false, topic.id);
                            context.startActivity(intent);
                        }
                    });
                }
                // One image fills the left view with all four radius arguments set. The middle and
                // right views are cleared so a recycled row shows no leftover pictures.
                if (1 == length) {
                    RoundedImageView rivLeft = holder.getView(R.id.iv_left);
                    rivLeft.setCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[0])).into(rivLeft);
                    ImageLoader3.load(thirdWidthUrls[0]).into(rivLeft);
                    RoundedImageView rivMid = holder.getView(R.id.iv_mid);
                    RoundedImageView rivRight = holder.getView(R.id.iv_right);
                    rivMid.setImageDrawable(null);
                    rivRight.setImageDrawable(null);
                }
                // With two images, the left view gets the radius in its first and third arguments
                // and the middle view in its second and fourth. The right view is cleared.
                if (2 == length) {
                    RoundedImageView rivLeft = holder.getView(R.id.iv_left);
                    RoundedImageView rivMid = holder.getView(R.id.iv_mid);
                    rivLeft.setCornerRadius(cornerRadius, 0, cornerRadius, 0);
                    rivMid.setCornerRadius(0, cornerRadius, 0, cornerRadius);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[0])).into(rivLeft);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[1])).into(rivMid);
                    RoundedImageView rivRight = holder.getView(R.id.iv_right);
                    rivRight.setImageDrawable(null);
                }
                // With three or more images, only the first three entries are shown and the rest
                // are ignored.
                if (3 <= length) {
                    RoundedImageView rivLeft = holder.getView(R.id.iv_left);
                    RoundedImageView rivMid = holder.getView(R.id.iv_mid);
                    RoundedImageView rivRight = holder.getView(R.id.iv_right);
                    rivLeft.setCornerRadius(cornerRadius, 0, cornerRadius, 0);
                    rivRight.setCornerRadius(0, cornerRadius, 0, cornerRadius);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[0])).into(rivLeft);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[1])).into(rivMid);
                    ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(context, thirdWidthUrls[2])).into(rivRight);
                }
            } else {
                // With no image field the strip is simply hidden.
                holder.getView(R.id.ll_image).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds one 12 by 12 dp star with a 2 dp left margin. It is called once per star on every
     * bind, so each bind creates new views.
     */
    private ImageView createStarView() {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CarModelUtils.dipToPx(12), CarModelUtils.dipToPx(12));
        layoutParams.setMargins(CarModelUtils.dipToPx(2), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
