/*
 * A list cell for one short video: it inflates its layout, fills the cover, description, author
 * avatar and name, topic label, audit and ad markers and view count from a VideoData, and forwards
 * taps to a VideoItemListener. onClick reads the position, item and listener that bind stores, so
 * taps before bind are dropped. The cover's height comes from the image's aspect ratio, and that
 * ratio also decides whether the image gets rounded corners.
 */
package com.ralvadex.shortvideo.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

public class ItemViewShortVideoList extends FrameLayout implements View.OnClickListener {
    @BindView(R.layout.carmodel_item_car_image_detail_hide_adapter)
    TextView mTvAudit;
    @BindView(R.layout.carmodel_item_car_image_compare)
    ImageView mTvAd;
    @BindView(R.layout.carmodel_activity_car_big_image_mode)
    ImageView mCivUser;
    @BindView(R.layout.carmodel_item_car_promotion)
    TextView mTvName;
    @BindView(R.layout.carmodel_item_car_style_dealer_detail_header)
    TextView mTvPlayTimes;
    @BindView(R.layout.carmodel_item_car_pick_style_title)
    TextView mTvDesc;

    @BindView(R.layout.carmodel_calculator_loan_info_item)
    ImageView mIvBase;
    @BindView(R.layout.carmodel_item_common_tab_wrapper)
    TextView mTvTopic;

    private VideoData videoData;
    private VideoItemListener listener;
    private int position;

    public ItemViewShortVideoList(@NonNull Context context) {
        super(context);
        initView();
    }

    public ItemViewShortVideoList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewShortVideoList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * mTvTopic is null until ButterKnife.bind assigns it, so the binding must come before its
     * click listener is set.
     */
    private void initView() {
        inflate(getContext(), com.ralvadex.shortvideo.R.layout.shortvideo_adapter_recommend_videos, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        mTvTopic.setOnClickListener(this);
    }

    public void bind(int position, VideoData videoData, VideoItemListener listener) {
        // A null item returns early, so the cell keeps its previous content and click data.
        if (videoData == null) return;
        this.position = position;
        this.videoData = videoData;
        this.listener = listener;
        setOnClickListener(this);
        setVideoWH(this.videoData);
        // 描述
        mTvDesc.setText(this.videoData.getTitle());
        // 用户信息
        ImageLoader.load(this.videoData.getUserImage())
                .setCircle(true)
                .into(mCivUser);
        mTvName.setText(this.videoData.getUserName());

        // 话题
        mTvTopic.setText(this.videoData.getTopicName());
        // A topic id of 0 means no topic, so the label is hidden and cannot be tapped.
        mTvTopic.setVisibility(this.videoData.getTopicId() == 0 ? GONE : VISIBLE);

        // 是否发布中
        mTvAudit.setVisibility(this.videoData.isAudit() ? VISIBLE : GONE);

        // 播放数
        mTvPlayTimes.setVisibility(VISIBLE);
        mTvPlayTimes.setText(ResourceUtils.formatCount(this.videoData.getViewNumber() + ""));

        if (this.videoData.isAd()) {
            mTvAd.setVisibility(View.VISIBLE);
        } else {
            mTvAd.setVisibility(View.GONE);
        }

    }

    // 设置视频播放的宽高
    private void setVideoWH(VideoData videoData) {
        // The cast requires mIvBase's parent to supply FrameLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) mIvBase.getLayoutParams();
        Context context = mIvBase.getContext();
        // Half the screen after 50dp of margins, used only to derive the height: on a 1080px
        // screen at density 3, (1080 - 150) / 2 = 465.
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dip2px(context, 50.0F)) / 2;

        boolean isFIT_CENTER = false;
        // Unknown or non-positive sizes fall back to a 9:16 portrait box, 465 * 16 / 9 = 826 with
        // integer division.
        if (videoData.getImageWidth() <= 0 || videoData.getImageHight() <= 0) {
            layoutParams.height = layoutParams.width * 16 / 9;
            mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            float s = videoData.getImageWidth() * 1f / videoData.getImageHight();
            // Taller than 9:16 is clamped to that box and cropped; wider than square gets a 3:4
            // box (620 for width 465) fitted whole; between the two keeps its own ratio, so
            // 720x960 gives 465 * 960 / 720 = 620.
            if (s < 9f / 16) {
                layoutParams.height = layoutParams.width * 16 / 9;
                mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (s > 1) {
                layoutParams.height = layoutParams.width * 4 / 3;
                isFIT_CENTER = true;
                mIvBase.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                layoutParams.height = layoutParams.width * videoData.getImageHight() / videoData.getImageWidth();
                mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        // With the height fixed, the width returns to MATCH_PARENT.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        mIvBase.setLayoutParams(layoutParams);

        setImage(isFIT_CENTER);
    }

    /**
     * Fitted landscape covers load unrounded, all others with 16dp corners; reads the videoData
     * that bind stored.
     */
    public void setImage(boolean isFIT_CENTER) {
        if (isFIT_CENTER) {
            ImageLoader.load(videoData.getImageUrl()).into(mIvBase);
        } else {
            ImageLoader.load(videoData.getImageUrl()).setRounded(true).setCornerRadius(ResourceUtils.dp2px(16f)).into(mIvBase);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == mTvTopic) {
            listener.onTopicClick(getContext(), position, videoData);
        } else {
            listener.onItemClick(getContext(), position, videoData);
        }

    }
}
