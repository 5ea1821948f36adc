/*
 * Shows an auto show ad as a title with one image, opens the ad on click, and reports its
 * exposure. bindData stores the ad model and the action handler. onClick, onAttachedToWindow and
 * onExpose all read those two fields, so bindData has to run first. The handler's page type
 * decides how exposure is reported: page type 1 reports through reportContentExposure when the
 * view is attached, and any other page type reports through onExpose. Both paths send an analytics
 * position of 5 or 6, which is chosen by matching the ad's pid.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import exposure.AdReporter;
import exposure.Displayable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.comm.ItemAdRightImage;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

public class ItemAutoAdRightImage extends ItemAdRightImage implements Displayable,AutoShowItemView<IAutoShowData> {
    public static final String TAG = "ItemAutoAdRightImage";

    private AutoShowNews adData;
    private AutoShowItemActionHandler clickListener;

    public ItemAutoAdRightImage(Context context) {
        super(context);
        setDefaultTag();
    }

    public ItemAutoAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultTag();
    }

    public ItemAutoAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultTag();
    }

    private int position;

    /**
     * Every constructor calls this, so the tag holds TAG however the view is inflated.
     */
    private void setDefaultTag(){
        this.setTag(TAG);
    }

    @Override
    public void onClick(View v) {
        if (null != adData && null != adData.adBean ){
            // A pid equal to TAB_AUTOSHOW_LIST_NEWS_AD_5 gives 5 and any other pid gives 6. The
            // handler receives it zero-based, as 4 or 5.
            int position1 = adData.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid() ?
                    5 : 6;

            clickListener.openAd(getContext(), adData.adBean, "", "ad_xinxiliu",position1-1);
        }
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickListener) {
        if(data instanceof AutoShowNews){
            this.adData = (AutoShowNews) data;
            this.clickListener = clickListener;
            this.position = position;
            if (null != adData.adBean ){
                mTitleView.setText(adData.adBean.getTitle());
                if (null != adData.adBean.getPicUrls() && adData.adBean.getPicUrls().length > 0)
                {
                    // Only the first picUrls entry is used, and only the text before its first
                    // ';'. For example, "a;b" loads a, with corners rounded by 8dp.
                    ImageLoader.loadImage(
                            adData.adBean.getPicUrls()[0].split(";")[0]
                            , ResourceUtils.dpToPx(8.0F), mPicCoverView);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This is the page-type-1 exposure path. The null checks here are what protect
        // reportContentExposure, because that method dereferences adData.adBean without checking
        // it.
        if (null != adData && null != adData.adBean && clickListener != null
                && clickListener.getPageType() == 1){
            reportContentExposure();
        }
    }

    @Deprecated
    public void reportContentExposure() {
        // A position is set only for the TAB_AUTOSHOW_NEWS_5 and TAB_AUTOSHOW_NEWS_6 pids. Any
        // other pid sends the event without a position.
        AutoShowNews spreadBean = adData;
        AdReporter.getInstance()
                .reportExposure(spreadBean.adBean);

        AnalyticsTracker tracker = AnalyticsTracker.create();
        tracker.setId(spreadBean.adBean.getCreativeId())
                .setCategory("ad_xinxiliu_content")
                .setRegion("xinchesudi")
                .setType("ad_default");

        if (spreadBean.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_NEWS_5.getPid()) {
            tracker.setPosition(5);
        } else if (spreadBean.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_NEWS_6.getPid()) {
            tracker.setPosition(6);
        }

        tracker.send();
    }

    @Override
    public void onExpose(int position) {


        // Page types other than 1 report here, so for a given page type each ad is reported by
        // only one of the two paths. Only the LIST_NEWS_AD_5 and LIST_NEWS_AD_6 pids set a
        // position.
        if (null != adData && null != adData.adBean && clickListener != null
                && clickListener.getPageType() != 1){
            AdReporter.getInstance()
                    .reportExposure(adData.adBean);

            AnalyticsTracker tracker = AnalyticsTracker.create();
            tracker.setId(adData.adBean.getCreativeId())
                    .setRegion("ad_xinxiliu");

            if (adData.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid()) {
                tracker.setPosition(5);
            } else if (adData.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_6.getPid()) {
                tracker.setPosition(6);
            }

            tracker.send();
        }
    }



    @Override
    public View getView() {
        // The item view is this widget itself.
        return this;
    }
}
