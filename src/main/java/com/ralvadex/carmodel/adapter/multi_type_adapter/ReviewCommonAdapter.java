/*
 * Binds one review entry: the user header through CarModelItemBinder, the review text, a five-slot
 * star row derived from the rating, and up to three thumbnail images. Tapping the text reports a
 * click event and opens the review detail activity. Tapping the image strip opens the same
 * activity without reporting anything. A counter shared across all binds records, per review id,
 * the counter value from the latest bind that showed text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewCommonItemBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeTopicInfo;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * 口碑点评条目
 */
public class ReviewCommonAdapter extends BaseLayoutBinder<MultiTypeSummarizeReviewCommonItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Corner radius in pixels for the image tiles, converted once from 10dp when the adapter is
     * created.
     */
    private float mImageToPadding = CarModelUtils.dipToPx(10);
    /**
     * Starts at 1 and grows by one each time a review with text is bound, rebinds of the same
     * review included. mPosition maps each review id to the latest value it received.
     */
    private int position = 1;
    private HashMap<String, Integer> mPosition = new HashMap<>();

    public ReviewCommonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_review_common_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeReviewCommonItemBean bean) {
        // The review bean and its topic info are dereferenced without checks, so every bean must
        // carry both.
        final SummarizeReviewResultBean reviewResultBean = bean.getReviewResultBean();
        holder.getView(R.id.rl_koubei);
        final SummarizeTopicInfo topicInfo = reviewResultBean.getTopicInfo();
        CarModelItemBinder.bindUser(holder, reviewResultBean.getUser(), getContext());
        final TextView mTvDiscuss = (TextView) holder.getView(R.id.tv_discuss);
        // Empty content hides the text and drops its listener, so a recycled row cannot open an
        // earlier review.
        if (TextUtils.isEmpty(topicInfo.getContent())) {
            mTvDiscuss.setVisibility(View.GONE);
            mTvDiscuss.setOnClickListener(null);
        } else {
            mTvDiscuss.setVisibility(View.VISIBLE);
            mPosition.put(topicInfo.getId(), position);
            position +=1;
            mTvDiscuss.setText(topicInfo.getContent());
            mTvDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a non-empty id leads to the event report and the detail activity. The
                    // activity is created with false as the boolean argument of createIntent.
                    if (topicInfo != null && !TextUtils.isEmpty(topicInfo.getId())) {
                        new EventorUtils2.EventorBuilder()
                                .setRefType("koubei")
                                .setFromId(topicInfo.getId())
                                .setRefId(topicInfo.getSerialId() + "")
                                .setRegion("chexing")
                                .setEventType(Eventor.Type.CLICK)
                                .build()
                                .reportEvent();

                        Intent intent = CarAppraiseDetailActivity.createIntent(getContext(), false, topicInfo.getId());
                        getContext().startActivity(intent);
                    }
                }
            });


        }
        final double rating = topicInfo.getRating();
        final TextView mTvRate = (TextView) holder.getView(R.id.tv_grade);
        mTvRate.setVisibility(View.INVISIBLE);
        //星级评分
        final LinearLayout mBikerankItem = (LinearLayout) holder.getView(R.id.ll_star);
        // The ceil and floor of the rating split it into stars. For 3.5, floor 3 gives three full
        // stars, ceil 4 differs from it by one so one half star follows, and 5 - 4 leaves one
        // empty star, five in all. A whole rating such as 4 gives four full stars and one empty
        // star.
        double fulStarCount = Math.ceil(rating);
        double blakStarCount = Math.floor(rating);
        ImageView mImageView;
        // Stars are rebuilt on every bind, so the previous ones are removed first.
        mBikerankItem.removeAllViews();
        double lastBlankStarCount = 5 - fulStarCount;

        for (int i = 0; i < blakStarCount; i++) {
            mImageView = createStarView();
            mImageView.setImageResource(R.drawable.carmodel_ic_ranklist_score_full);
            mBikerankItem.addView(mImageView);
        }
        if (1 == fulStarCount - blakStarCount) {
            mImageView = createStarView();
            mImageView.setImageResource(R.drawable.carmodel_ic_ranking_score_half);
            mBikerankItem.addView(mImageView);
        }
        if (lastBlankStarCount > 0) {
            for (int i = 0; i < lastBlankStarCount; i++) {
                mImageView = createStarView();
                mImageView.setImageResource(R.drawable.carmodel_ic_ranklist_score_empty);
                mBikerankItem.addView(mImageView);
            }
        }


        final String topicImages = topicInfo.getTopicImages();

        if (!TextUtils.isEmpty(topicImages)) {
            // The image field is a comma-separated list, and each entry is turned into a
            // third-width URL first.
            String[] photos = topicImages.split(",");
            String[] photosUrl = new String[photos.length];
            for (int i = 0; i < photos.length; i++) {
                photosUrl[i] = ImageUrlUtils.toThirdWidthUrl(getContext(), photos[i]);
            }

            View mImageConteiner = holder.getView(R.id.ll_image);
            // Splitting a non-empty string can still yield zero elements, for example "," alone.
            // That case hides the strip and clears its listener.
            if (photos.length == 0) {
                mImageConteiner.setVisibility(View.GONE);
                mImageConteiner.setOnClickListener(null);
            } else {
                mImageConteiner.setVisibility(View.VISIBLE);

                mImageConteiner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (topicInfo != null && !TextUtils.isEmpty(topicInfo.getId())) {


                            Intent intent = CarAppraiseDetailActivity.createIntent(getContext(), false, topicInfo.getId());
                            getContext().startActivity(intent);
                        }
                    }
                });
            }


            // A single photo gets all four corners rounded.
            if (1 == photos.length) {
                RoundedImageView mImage = (RoundedImageView) holder.getView(R.id.iv_left);

                mImage.setCornerRadii(mImageToPadding, mImageToPadding, mImageToPadding, mImageToPadding);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[0])).into(mImage);
                ImageLoader3.load(photosUrl[0]).into(mImage);
            }

            // With two photos, the left and middle tiles each get rounded corners on one side.
            if (2 == photos.length) {
                RoundedImageView mImage1 = (RoundedImageView) holder.getView(R.id.iv_left);
                RoundedImageView mImage2 = (RoundedImageView) holder.getView(R.id.iv_mid);
                mImage1.setCornerRadii(mImageToPadding, 0, mImageToPadding, 0);
                mImage2.setCornerRadii(0, mImageToPadding, 0, mImageToPadding);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[0])).into(mImage1);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[1])).into(mImage2);
            }
            // Three or more photos fill the left, middle and right tiles. A fourth or later entry
            // is not shown.
            if (3 <= photos.length) {
                RoundedImageView mImage1 = (RoundedImageView) holder.getView(R.id.iv_left);
                RoundedImageView mImage2 = (RoundedImageView) holder.getView(R.id.iv_mid);
                RoundedImageView mImage3 = (RoundedImageView) holder.getView(R.id.iv_right);
                mImage1.setCornerRadii(mImageToPadding, 0, mImageToPadding, 0);
                mImage3.setCornerRadii(0, mImageToPadding, 0, mImageToPadding);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[0])).into(mImage1);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[1])).into(mImage2);
                ImageLoader3.load(ImageUrlUtils.toThirdWidthUrl(getContext(), photosUrl[2])).into(mImage3);
            }

        } else {
            // With no image field at all, the strip is hidden.
            holder.getView(R.id.ll_image).setVisibility(View.GONE);
        }


    }


    /**
     * 创建星星
     */
    private ImageView createStarView() {
        // Each star is a new 12dp square ImageView with a 2dp left margin, so five stars take 70dp
        // in total.
        ImageView mImageView = new ImageView(getContext());
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(CarModelUtils.dipToPx(12), CarModelUtils.dipToPx(12));
        mLayoutParams.setMargins(CarModelUtils.dipToPx(2), 0, 0, 0);
        mImageView.setLayoutParams(mLayoutParams);
        return mImageView;

    }

}
