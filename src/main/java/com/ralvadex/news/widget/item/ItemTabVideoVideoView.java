/*
 * Renders one video news entry as a vertical card with a cover image sized from the screen width,
 * a title that shows read state, an optional stick label, a duration badge, a publish-mode icon
 * and a bottom bar. bindData stores the News, its index and the listener in fields and pushes them
 * into the child views and the bottom bar. onClick later reads those same fields, so clicks do
 * nothing until bindData has run with a non-null listener. Every click path hands the cover and
 * its root frame to the listener, then asks the title to switch to its read colour.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsDispatcher;
import analytics.ScrollEventType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemTabVideoVideoView extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(com.ralvadex.news.R2.id.iv_news_single)
    ImageView mPicCoverView;

    @BindView(com.ralvadex.news.R2.id.pic_root)
    FrameLayout mPicRootView;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleStickTv)
    TextView mStickTextView;
    @BindView(com.ralvadex.news.R2.id.iv_publish_model)
    ImageView mIvPublishModel;
    @BindView(com.ralvadex.news.R2.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(com.ralvadex.news.R2.id.tv_video_time)
    TextView mTimeView;
    @BindView(com.ralvadex.news.R2.id.bottom)
    ItemSubViewHasUserBottom mBottomView;

    /**
     * Set by bindData and read by onClick, which checks for null before any bind has happened.
     */
    private News news;
    private int position;
    private NewsItemListener itemClickListener;

    public ItemTabVideoVideoView(Context context) {
        super(context);
        init(context);
    }


    public ItemTabVideoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflation goes into this view itself and must come before ButterKnife.bind, because the
        // bound fields are looked up among the inflated children.
        inflate(getContext(), com.ralvadex.news.R.layout.news_itemivew_tab_video_video, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(0));
        // The root, title and cover share this listener, and onClick tells them apart by view id.
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mPicCoverView.setOnClickListener(this);

        // The constructor context must be an Activity, or this cast throws. The width is the
        // screen width minus 20dp on each side; for example, 1080px at 3x density gives 1080 - 60
        // - 60 = 960px.
        float width = ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(20) - ResourceUtils.dp2px(20);
        // For example, 960 * 188 / 335 = 538.75, which truncates to 538, and adding 1 gives a
        // cover 539px tall.
        int height = (int) (width * 188 / 335) + 1;
        mPicCoverView.setLayoutParams(new FrameLayout.LayoutParams((int) width, height));

    }

    @Override
    public void bindData(int index, @NonNull INewsData data, NewsItemListener listener) {
        mPicRootView.setTag(index);
        // The cast assumes a News; any other INewsData type throws ClassCastException.
        news = (News) data;
        position = index;
        itemClickListener = listener;
        mBottomView.bindWithTip(news, index, listener, mTitleView);
        mBottomView.setExtraViews(mPicCoverView, mPicRootView);
        mTitleView.setTextWithReadColor(news.title, news.id, news.type);


        mStickTextView.setVisibility(news.stick ? View.VISIBLE : View.GONE);

        // An empty or null duration hides the badge instead of showing blank text.
        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(news.duration);
        }

        List<String> coverImgs = news.coverImgs;
        // Only the first cover image is used. With none, an empty URL still goes through
        // compression and loading.
        String url = CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0);
        ImageLoader.loadRoundedImage(NewsTools.compressImageUrl(url, 500), ResourceUtils.dp2px(16), mPicCoverView);
        // Only publish modes 1 and 2 show an icon, each with its own drawable. Every other value
        // hides the icon, so binding this view again does not keep an icon from earlier data.
        if (news.publishMode == 1) {
            mIvPublishModel.setVisibility(View.VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_ic_tab_video_tips_1));
        } else if (news.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_ic_tab_video_tips_2));
        } else {
            mIvPublishModel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until bindData has stored both an entry and a listener.
        if (itemClickListener == null || news == null) {
            return;
        }
        // A title click logs an ITEM_CLICK event and tags the cover true before notifying the
        // listener.
        if (v.getId() == com.ralvadex.news.R.id.tv_news_title) {
            AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.ITEM_CLICK);
            mPicCoverView.setTag(true);
            mBottomView.setImageView(mPicCoverView);
            itemClickListener.onItemClickWithRoot(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.applyReadColorDelayed();
        } else if (v.getId() == com.ralvadex.news.R.id.iv_news_single) {
            mPicCoverView.setTag(false);
            mBottomView.setImageView(mPicCoverView);
            itemClickListener.onItemClickWithRoot(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.applyReadColorDelayed();
        } else {
            AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.ITEM_CLICK);
            mPicCoverView.setTag(true);
            mBottomView.setImageView(mPicCoverView);
            itemClickListener.onItemClickWithRoot(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
