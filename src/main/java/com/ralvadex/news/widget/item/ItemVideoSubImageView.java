/*
 * A tappable video cover tile with three parts: a 16:9 cover image sized from the screen width, an
 * optional duration label, and a badge chosen by publish mode. bindData fills it from a News and
 * remembers the position and handler. A click is forwarded to the OnPicClickListener with the
 * cover and its root frame, but only after bindData has supplied a non-null handler and News.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.drarono.autofast.R;

import java.util.List;

/**
 * 视频-子项布局
 *
 */

public class ItemVideoSubImageView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R.id.tv_video_time)
    TextView mTimeView;
    @BindView(R.id.iv_publish_model)
    ImageView mIvPublishModel;
    @BindView(R.id.pic_root)
    FrameLayout mRootView;

    private Context context;
    private News news;
    private NewsItemListener clickHandler;
    private OnPicClickListener picClickListener;
    private int position;

    /**
     * Cover size in pixels, fixed when the view is constructed.
     */
    private int picWidth, picHeight;

    public void setOnPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public ItemVideoSubImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemVideoSubImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemVideoSubImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), com.ralvadex.news.R.layout.news_item_video_image, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // The width is the screen width minus 40dp, and the height follows at 16:9. Example: a
        // 1080px-wide screen at density 3 gives 1080 - 120 = 960 by 540. The context must be an
        // Activity for the cast.
        picWidth = (int) ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40.0F);
        picHeight = (int) (picWidth * 9.0f / 16.0f);
    }

    public void bindData(int position, @NonNull INewsData data, NewsItemListener clickHandler) {
        if (data == null || !(data instanceof News)) return;
        news = (News) data;
        this.position = position;
        this.clickHandler = clickHandler;
        // The position is also stored as the tag of the root frame, so a listener that receives
        // that frame can read it back.
        mRootView.setTag(position);

        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(news.duration);
        }

        List<String> coverImgList = news.coverImgs;
        // With no cover images the URL stays empty and is still passed to the loader.
        String picUrl = "";
        if (!CollectionUtils.isEmpty(coverImgList)) {
            picUrl = coverImgList.get(0);
        }

        // New layout params on every bind keep the cover at the precomputed size, whatever a
        // recycled view held before.
        LayoutParams lp = new LayoutParams(picWidth, picHeight);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPicCoverView.setLayoutParams(lp);
        ImageLoader.loadLargeImage(NewsTools.compressImageUrl(picUrl, 500), ResourceUtils.dp2px(16.0F), mPicCoverView);

        // publishMode 1 and 2 each pick their own badge drawable; any other value hides the badge.
        if (news.publishMode == 1) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_ic_tab_video_tips_1));
        } else if (news.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_ic_tab_video_tips_2));
        } else {
            mIvPublishModel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // clickHandler is only checked here, never called. The actual action is the
        // picClickListener callback.
        if (clickHandler == null || news == null) return;

        if (picClickListener != null) {
            picClickListener.onPicClick(mPicCoverView, mRootView);
        }
    }

    public ImageView getPicCoverView() {
        return mPicCoverView;
    }

    /**
     * Overrides View.getRootView, so callers get the inner pic_root frame instead of the top of
     * the view hierarchy.
     */
    @Override
    public FrameLayout getRootView() {
        return mRootView;
    }

    public interface OnPicClickListener {
        void onPicClick(ImageView iv, FrameLayout root);
    }
}
