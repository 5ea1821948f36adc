/*
 * Cover image block for a news item: a 16:9 picture with rounded corners and, for one item type, a
 * count of the images in the album. initView sizes the picture from the screen width once, and
 * bindData loads the first cover image and sets the count label.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

/**
 * 描述: 资讯列表图片样式
 */

public class ItemNewsSubImageView extends FrameLayout {
    @BindView(R2.id.item_iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.item_image_count)
    TextView mImageCount;

    private int imageWidth;
    private int imageHeight;
    private News news;
    private Context context;

    public ItemNewsSubImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemNewsSubImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemNewsSubImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_article_image, this);
        ButterKnife.bind(this);
        // The context must be an Activity for this cast. The width is the screen width minus 40dp;
        // for example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
        imageWidth = (int) ((float) ResourceUtils.getScreenWidth((Activity) context)) - ResourceUtils.dp2px(20 + 20);
        // A 16:9 height from that width: 960 * 9 / 16 = 540px.
        imageHeight = (int) (imageWidth * 9.0f / 16.0f);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPicCoverView.setLayoutParams(layoutParams);
    }

    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data == null || !(data instanceof News)) {
            // Null or non-News data leaves whatever the view showed before.
            return;
        }
        news = (News) data;

        // With no cover images, nothing is loaded or changed, so a recycled view keeps the
        // previous item's picture and count.
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            // 加载封面图

            String imgUrl = NewsTools.compressImageUrl(news.coverImgs.get(0), 500);
            ImageLoader.loadRoundedImage(imgUrl, ResourceUtils.dp2px(16), mPicCoverView);

            // 处理图片右下角张数
            if (news.type == 23) {
                mImageCount.setVisibility(VISIBLE);
                // Example: an imgCount of 12 shows as "12图".
                mImageCount.setText(String.valueOf(news.imgCount) + "图");
            } else {
                mImageCount.setVisibility(GONE);
            }
        }
    }
}
