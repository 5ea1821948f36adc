/*
 * Shows one auto-show event banner image as a tappable list item. bindData stores the banner and
 * its handler and loads the image. Clicks and exposures both read those two fields and do nothing
 * until bindData has set both. The handler's page type picks the behaviour: type 1 passes a fixed
 * label on click and skips exposure reporting here, while other types pass the banner's crgn on
 * click and send an analytics event on exposure.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowEventBanner;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.drarono.autofast.R;

/**
 * 车展的 活动 Item
 */
public class ItemViewAutoEvent extends LinearLayout implements View.OnClickListener, Displayable, AutoShowItemView<IAutoShowData> {
    @BindView(com.ralvadex.news.R2.id.iv_news_single)
    ImageView mImageView;
    /**
     * Set in bindData together with banner; both must be non-null for onClick and onExpose to act.
     */
    AutoShowItemActionHandler listener;
    private AutoShowEventBanner banner;

    public ItemViewAutoEvent(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoEvent(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public ItemViewAutoEvent(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, com.ralvadex.news.R.layout.news_autoshow_item_event, this);
        // Padding is 20dp on the left, right and bottom, with none on top.
        setPadding(ResourceUtils.dp2px(20.0f), 0, ResourceUtils.dp2px(20.0f), ResourceUtils.dp2px(20.0f));
        ButterKnife.bind(this);
        setOnClickListener(this);
        // RecyclerView.LayoutParams are set up front for use as a list item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(int position, IAutoShowData iAutoShowData, AutoShowItemActionHandler autoShowItemActionHandler) {
        // Null or other-typed data is ignored, so the previous banner, handler and image stay in
        // place.
        if (iAutoShowData != null && (iAutoShowData instanceof AutoShowEventBanner)) {
            this.listener = autoShowItemActionHandler;
            this.banner = (AutoShowEventBanner) iAutoShowData;
            ImageLoader.load(this.banner.image, 0, this.mImageView);
        }
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null && this.banner != null) {
            // Type 1 sends the fixed label as the fourth argument and an empty sixth; other types
            // send an empty fourth and the banner's crgn as the sixth.
            if (this.listener.getPageType() == 1) {
                this.listener.handleClick(getContext(), this.banner.url, "", "chezhanhuodong", "", "", this.banner.position);
            } else {
                this.listener.handleClick(getContext(), this.banner.url, "", "", "", this.banner.crgn, this.banner.position);
            }
        }
    }

    @Override
    public void onExpose(int position) {
        if (this.listener != null && this.banner != null) {
            if (this.listener.getPageType() == 1) {
                return;
            }
            // Rank is 1-based: a banner at position 0 is sent with rank 1.
            AnalyticsTracker.create().setSource(this.banner.crgn).setRank(this.banner.position + 1).send();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }



    @Override
    public View getView() {
        return this;
    }
}
