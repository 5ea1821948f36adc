/*
 * Binds a search result of the review kind: a title with an inline icon and highlighted keywords,
 * a star rating, price and fuel or range labels, the body text, a strip of three covers, badges
 * and author details. ButterKnife.bind in the constructor fills the annotated fields through the
 * matching binding class, so they are set before bindData runs. bindData sets the content and
 * visibility of each label and of the cover strip on every call, so a recycled holder does not
 * keep the earlier item's state.
 */
package com.ralvadex.search.multitypeview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.TextFormatUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.utils.KeywordSpanUtils;
import com.ralvadex.search.utils.UserNameFormatter;
import com.ralvadex.news.widget.RatingBar;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView (R2.id.search_comment_title)
    TextView mCommentTitle;

    @BindView (R2.id.search_comment_rating)
    RatingBar mRatingBar;

    @BindView (R2.id.search_car_price)
    TextView mCarPrice;

    @BindView (R2.id.search_fuel_consumption)
    TextView mFuelConsumption;

    @BindView (R2.id.search_comment_meta)
    ImageView mCommentMeta;

    @BindView (R2.id.search_comment_content)
    TextView mCommentContent;

    @BindView (R2.id.search_comment_cover1)
    ImageView mCommentCover1;

    @BindView (R2.id.search_comment_cover2)
    ImageView mCommentCover2;

    @BindView (R2.id.search_comment_cover3)
    ImageView mCommentCover3;

    @BindView (R2.id.search_image_counts)
    TextView mImageCounts;

    @BindView (R2.id.search_comment_video)
    ImageView mCommentVideo;

    @BindView (R2.id.search_comment_author)
    TextView mCommentAuthor;

    @BindView (R2.id.search_comment_counts)
    TextView mCommentCounts;

    @BindView (R2.id.search_publish_time)
    TextView mPublishTime;

    /**
     * Cover width in pixels as text, ready for formatImageUrl to put into the image URL template.
     */
    private String coverWidth;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // This must run before anything reads the annotated fields. It throws if a bound view is
        // missing from the layout.
        ButterKnife.bind(this, itemView);
        // This is 30% of the screen width, truncated; e.g. a 1080 px screen gives "324".
        coverWidth = String.valueOf((int) (ScreenUtils.getScreenWidth(itemView.getContext()) * 0.3));
    }

    public void bindData(SearchInformationBean data, String[] keywordSearch) {
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.search_evaluate);
        // A Drawable's bounds are zero until set, so the 32 × 20 dp size is given here before the
        // drawable is passed to highlight.
        drawable.setBounds(0, 0, ResourceUtils.dpToPx(32), ResourceUtils.dpToPx(20));
        mCommentTitle.setText(KeywordSpanUtils.highlight(data.title, keywordSearch, true, drawable));

        // The rating is halved for the star widget; e.g. a rating of 8 gives 4 stars.
        mRatingBar.setStar(data.rating / 2);
        // An empty price or the string "0" hides the price label.
        if (TextUtils.isEmpty(data.purchasePrice) || "0".equals(data.purchasePrice)) {
            mCarPrice.setVisibility(View.GONE);
        } else {
            String name = String.format("裸车价 %s万", data.purchasePrice);
            // The colour covers index 3 to the end, meaning everything after the three-character
            // label. E.g. "裸车价 12.5万" has length 9, so the span runs from 3 to 9 and covers "
            // 12.5万".
            mCarPrice.setText(KeywordSpanUtils.setColorSpan(name, 3, name.length(), Color.parseColor("#FE4B3A")));
            mCarPrice.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.fuelValue) || "0".equals(data.fuelValue)) {
            mFuelConsumption.setVisibility(View.GONE);
        } else {
            // carType 2 shows the value as a range in km; any other type shows it as litres per
            // 100 km.
            if (2 == data.carType) {
                mFuelConsumption.setText(String.format("续航 %sKm", data.fuelValue));
            } else {
                mFuelConsumption.setText(String.format("油耗 %sL/100Km", data.fuelValue));
            }
            mFuelConsumption.setVisibility(View.VISIBLE);
        }
        // The icon shows only for type 39.
        mCommentMeta.setVisibility(39 == data.type ? View.VISIBLE : View.GONE);
        // Newlines become spaces so the body reads as one run of text.
        mCommentContent.setText(TextFormatUtils.formatText(data.content, "f901c133de").replaceAll("\n", " "));

        // A strip needs at least three covers. With fewer, all three image views are hidden
        // instead of showing a partial row, and covers beyond the third are ignored.
        if (CollectionUtils.isEmpty(data.coverImgs) || data.coverImgs.length < 3) {
            setCoverVisibility(View.GONE);
        } else {
            // The outer covers round their outer corners by 8 dp and the middle one stays square,
            // so the three read as one rounded strip.
            ImageLoader.load(formatImageUrl(data.coverImgs[0])).round(ResourceUtils.dpToPxFloat(8), CornerType.LEFT).into(mCommentCover1);
            ImageLoader.load(formatImageUrl(data.coverImgs[1])).into(mCommentCover2);
            ImageLoader.load(formatImageUrl(data.coverImgs[2])).round(ResourceUtils.dpToPxFloat(8), CornerType.RIGHT).into(mCommentCover3);
            setCoverVisibility(View.VISIBLE);
        }
        // The count badge appears only when there are more images than the three covers show.
        if (data.imgCount > 3) {
            mImageCounts.setText(String.format(Locale.getDefault(), "%d图", data.imgCount));
            mImageCounts.setVisibility(View.VISIBLE);
        } else {
            mImageCounts.setVisibility(View.GONE);
        }
        mCommentVideo.setVisibility(1 == data.haveShortVideo ? View.VISIBLE : View.GONE);
        mCommentAuthor.setText(UserNameFormatter.format(data.user));
        // The name is formatted a second time only to decide visibility; an empty formatted name
        // hides the author view.
        mCommentAuthor.setVisibility(TextUtils.isEmpty(UserNameFormatter.format(data.user)) ? View.GONE : View.VISIBLE);
        // Unlike the image badge, this shows for any non-zero value, including a negative one.
        if (0 != data.commentCount) {
            mCommentCounts.setText(String.format(Locale.getDefault(), "%d评论", data.commentCount));
            mCommentCounts.setVisibility(View.VISIBLE);
        } else {
            mCommentCounts.setVisibility(View.GONE);
        }
        mPublishTime.setText(data.publishTime);
    }

    // fills the url template: {0} is the cover width, {1} is set to 0
    private String formatImageUrl(String url) {
        // E.g. "img_{0}_{1}.jpg" with coverWidth "324" becomes "img_324_0.jpg". coverWidth holds
        // only digits, so the first replacement cannot create text the second one would match.
        return url.replace("{1}", "0").replace("{0}", coverWidth);
    }

    /**
     * Shows or hides all three covers together so the strip changes as one unit.
     */
    private void setCoverVisibility(int visibility) {
        mCommentCover3.setVisibility(visibility);
        mCommentCover2.setVisibility(visibility);
        mCommentCover1.setVisibility(visibility);
    }
}
