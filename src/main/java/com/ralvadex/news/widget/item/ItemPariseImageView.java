/*
 * Shows a strip of three cover images with an image-count badge and a video marker for a News
 * item. init inflates the layout and has ButterKnife fill the annotated view fields. bindData then
 * fills those views, sending each of the first three cover URLs through fixImageUrl and then
 * loadImage.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

public class ItemPariseImageView extends FrameLayout {
    @BindView(R2.id.card_group)
    CardView mCardView;
    private Context context;
    @BindView(R2.id.itemViewReviewImage0Iv)
    ImageView mImageIv0;
    @BindView(R2.id.itemViewReviewImage1Iv)
    ImageView mImageIv1;
    @BindView(R2.id.itemViewReviewImage2Iv)
    ImageView mImageIv2;
    @BindView(R2.id.itemViewReviewImageCountTv)
    TextView mImageCount;
    @BindView(R2.id.iv_has_video)
    ImageView mIvHasVideo;
    /**
     * Holds the item from the last successful bind.
     */
    private News news;

    public ItemPariseImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemPariseImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemPariseImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_praise_image, this);
        ButterKnife.bind(this);
    }

    public void bindData(int position, INewsData data, NewsItemListener clickListener) {
        // Null or non-News data returns at once and leaves every view as the previous bind set it.
        if (data == null || !(data instanceof News)) {
            return;
        }


        this.news = (News) data;
        List<String> coverImgs = news.coverImgs;
        // Fewer than three covers hides the whole card, and any covers after the third are
        // ignored.
        if (CollectionUtils.isEmpty(coverImgs) || coverImgs.size() < 3) {
            mCardView.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            loadImage(fixImageUrl(coverImgs.get(0)), mImageIv0);
            loadImage(fixImageUrl(coverImgs.get(1)), mImageIv1);
            loadImage(fixImageUrl(coverImgs.get(2)), mImageIv2);
        }

        // The badge never shows a number below 3: an imgCount of 0 or 2 shows "3图", and 7 shows
        // "7图". The badge is set even when the card is hidden.
        if (news.imgCount < 3) {
            mImageCount.setText("3图");
        } else {
            mImageCount.setText(String.valueOf(news.imgCount) + "图");
        }

        // The video marker shows only when haveShortVideo is exactly 1.
        mIvHasVideo.setVisibility(news.haveShortVideo == 1 ? VISIBLE : GONE);
    }

    private void loadImage(String url, ImageView view) {
        ImageLoader.load(url, 0, view);
    }

    /**
     * Fills the "{0}_{1}" size placeholder with "240_0", for example ".../a_{0}_{1}.jpg" becomes
     * ".../a_240_0.jpg". Every occurrence is replaced, a URL without the placeholder passes
     * through unchanged, and null or empty input gives "".
     */
    private String fixImageUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("{0}_{1}")) {
            return url.replace("{0}_{1}", "240_0");
        }
        return url;
    }

}
