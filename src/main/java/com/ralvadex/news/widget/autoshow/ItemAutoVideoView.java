/*
 * Shows an auto show news video item: a title that takes its read color, the duration, a cover
 * cropped to the item size, a publish-mode badge, and the bottom bar. Tapping anywhere on the item
 * passes the news model to the handler's onItemClick. bindData must store the model and the
 * handler before any click is handled.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemVideoView;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.List;

public class ItemAutoVideoView extends ItemVideoView implements View.OnClickListener,AutoShowItemView<IAutoShowData> {

    private AutoShowNews newsData;
    private AutoShowItemActionHandler clickListener;
    private int position;

    public ItemAutoVideoView(Context context) {
        super(context);
    }

    public ItemAutoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAutoVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreateContent() {
        super.onCreateContent();
        // The whole item is clickable because it registers itself as its own click listener once
        // the content has been created.
        setOnClickListener(this);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickListener) {
        // The cast is unchecked, so any data that is not an AutoShowNews throws
        // ClassCastException.
        this.newsData = (AutoShowNews) data;
        this.position = position;
        this.clickListener = clickListener;
        // The item position is kept as a tag on the picture root view.
        mPicRootView.setTag(position);

        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindAutoShowNewsWithAnchor(newsData, position, clickListener, mTitleView);
        mTitleView.setTextWithReadColor(newsData.title, newsData.id, newsData.type);
        // An empty or null duration hides the time label. Otherwise the label is shown with the
        // duration text.
        if (TextUtils.isEmpty(newsData.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(newsData.duration);
        }

        List<String> coverImgs = newsData.coverImgs;
        // An empty cover list gives an empty URL. The URL is requested compressed to 500 with no
        // corner rounding.
        String imageUrl = CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0);
        // The cover is forced to itemWidth by itemHeight and center-cropped to fit that size.
        FrameLayout.LayoutParams parentViewParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);

        mPicCoverView.setLayoutParams(parentViewParams);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadVideoCover(NewsTools.compressImageUrl(imageUrl, 500), ResourceUtils.dpToPx(0.0F), mPicCoverView);

        // A publishMode of 1 or 2 selects the matching badge drawable. Any other value hides the
        // badge.
        if (newsData.publishMode == 1) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
        } else if (newsData.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
        } else {
            mIvPublishModel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(getContext(), newsData);
            // The title switches to its read color after the click has been passed on.
            if (null != mTitleView) {
                mTitleView.applyReadColorDelayed();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
