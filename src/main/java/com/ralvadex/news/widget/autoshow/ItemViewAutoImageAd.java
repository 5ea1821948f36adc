/*
 * Shows an image ad from an ad bean as a tappable list item and reports its impressions. bindData
 * keeps the ad model and handler and loads the first picture url. A click opens the ad through the
 * handler, with a slot index chosen from the ad's pid. Impressions are reported by page type: type
 * 1 in onAttachedToWindow through trackAdShow, other types in onExpose. Both paths report the bean
 * to AdReporter and send an analytics event whose position comes from the pid.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import exposure.AdReporter;
import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowImageAd;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.drarono.autofast.R;

/**
 * 图片广告Ad
 */
public class ItemViewAutoImageAd extends LinearLayout implements View.OnClickListener, Displayable, AutoShowItemView<IAutoShowData> {
    /**
     * Also set as the view's tag in initView.
     */
    public static final String TAG = "ItemViewAutoImageAd";
    @BindView(com.ralvadex.news.R2.id.iv_news_autoshow_ad_image)
    ImageView mImageView;
    private AutoShowImageAd adModel;

    private AutoShowItemActionHandler listener;

    public ItemViewAutoImageAd(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoImageAd(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public ItemViewAutoImageAd(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, com.ralvadex.news.R.layout.news_autoshow_item_adbanner, this);
        // Left, top and right go through dp2px; the bottom value 20 is passed as pixels.
        setPadding(ResourceUtils.dp2px(20.0f), ResourceUtils.dp2px(20.0f), ResourceUtils.dp2px(20.0f), 20);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // Set as RecyclerView.LayoutParams for use as a list item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setTag(TAG);
    }

    @Override
    public void bindData(int position, IAutoShowData iAutoShowData, AutoShowItemActionHandler autoShowItemActionHandler) {
        // Null or other-typed data is ignored, keeping the previous ad.
        if (iAutoShowData != null && (iAutoShowData instanceof AutoShowImageAd)) {
            this.listener = autoShowItemActionHandler;
            this.adModel = (AutoShowImageAd) iAutoShowData;
            if (this.adModel.adBean != null) {
                String[] picUrls = this.adModel.adBean.getPicUrls();
                // Only the first picture url is shown; a bean with no pictures leaves the image
                // view as it was.
                if (picUrls != null && picUrls.length > 0) {
                    ImageLoader.load(picUrls[0], 0, this.mImageView);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int adSlot;
        if (this.adModel != null && this.adModel.adBean != null && this.listener != null) {
            // Slot 1 is used for the second list full-span ad, and 0 for any other pid, including
            // the first.
            if (this.adModel.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2.getPid()) {
                adSlot = 1;
            } else {
                adSlot = 0;
            }
            this.listener.openAd(getContext(), this.adModel.adBean, "", "ad_tonglan", adSlot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Page type 1 reports on every attach to a window; other types rely on onExpose instead.
        if (this.adModel != null && this.adModel.adBean != null && this.listener != null && this.listener.getPageType() == 1) {
            trackAdShow();
        }
    }

    @Deprecated
    public void trackAdShow() {
        // Needs adModel.adBean to be non-null; onAttachedToWindow checks this before calling.
        AdReporter.getInstance().report(this.adModel.adBean);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
        analyticsTracker.setId(Integer.valueOf(this.adModel.adBean.getCreativeId())).setPage("ad_tonglan").setSource("tonglan").setType("ad_default");
        // Position 1 or 2 follows the pid of the first or second full-span slot; any other pid
        // sends no position.
        if (this.adModel.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_FULL_SPAN_1.getPid()) {
            analyticsTracker.setPosition(1);
        } else if (this.adModel.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_FULL_SPAN_2.getPid()) {
            analyticsTracker.setPosition(2);
        }
        analyticsTracker.send();
    }

    @Override
    public void onExpose(int position) {
        // Mirrors trackAdShow for page types other than 1, but with source ad_tonglan, no page or
        // type, and positions keyed on the list full-span pids.
        if (this.adModel != null && this.adModel.adBean != null && this.listener != null && this.listener.getPageType() != 1) {
            AdReporter.getInstance().report(this.adModel.adBean);
            AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
            analyticsTracker.setId(Integer.valueOf(this.adModel.adBean.getCreativeId())).setSource("ad_tonglan");
            if (this.adModel.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_1.getPid()) {
                analyticsTracker.setPosition(1);
            } else if (this.adModel.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2.getPid()) {
                analyticsTracker.setPosition(2);
            }
            analyticsTracker.send();
        }
    }



    @Override
    public View getView() {
        return this;
    }
}
