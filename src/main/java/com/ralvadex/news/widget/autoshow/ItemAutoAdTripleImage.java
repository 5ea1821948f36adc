/*
 * Shows an auto show ad as a title with up to three images, opens the ad on click, and reports its
 * exposure. bindData stores the ad model and the handler, and the click and exposure methods read
 * them afterwards. As with the single-image ad, page type 1 reports exposure when the view is
 * attached, and any other page type reports in onExpose. The analytics position is 5 or 6, chosen
 * from the ad's pid. Binding also writes the split image list back into the model's coverImgs.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import exposure.AdReporter;
import exposure.Displayable;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.comm.ItemAdTripleImage;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.Arrays;
import java.util.List;

public class ItemAutoAdTripleImage extends ItemAdTripleImage implements Displayable,AutoShowItemView<IAutoShowData> {
    public static final String TAG = "ItemAutoAdTripleImage";

    private AutoShowNews adData;
    private AutoShowItemActionHandler clickListener;

    public ItemAutoAdTripleImage(@NonNull Context context) {
        super(context);
        setDefaultTag();
    }

    public ItemAutoAdTripleImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultTag();
    }

    public ItemAutoAdTripleImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultTag();
    }

    /**
     * Every constructor calls this, so the view can be identified by its TAG.
     */
    private void setDefaultTag(){
        this.setTag(TAG);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickListener) {
        if(data instanceof AutoShowNews){
            adData = (AutoShowNews)data;
            this.clickListener = clickListener;
            if (null != adData.adBean ){
                mTitleView.setText(adData.adBean.getTitle());
                if (null != adData.adBean.getPicUrls() && adData.adBean.getPicUrls().length > 0){
                    // All image URLs come from the first picUrls entry, separated by ';'. The
                    // resulting list replaces adData.coverImgs on the shared model. Arrays.asList
                    // returns a fixed-size view of the array.
                    String[] picsUrls = adData.adBean.getPicUrls()[0].split(";");
                    adData.coverImgs = Arrays.asList(picsUrls);
                    List<String> strings = adData.coverImgs;
                    // At most three images are loaded, one per image view. "a;b;c;d" loads a, b
                    // and c. "a" fills only the first view and clears the other two.
                    int count = strings.size() > 3 ? 3 : strings.size();
                    for(int i = 0;i<count;i++){
                        ImageLoader.loadImage(strings.get(i),0, imageViews[i]);
                    }
                    // The views left over are cleared so that a reused view does not keep images
                    // from an earlier ad.
                    for(int i = count;i<3;i++){
                        imageViews[i].setImageDrawable(null);
                    }
                }
            }
            this.clickListener = clickListener;
        }
    }

    @Override
    public void onClick(View v) {
        if (null != adData && null != adData.adBean ){
            // A pid equal to TAB_AUTOSHOW_LIST_NEWS_AD_5 maps to 5 and any other pid maps to 6.
            // The handler receives position-1, which is 4 or 5.
            int position = adData.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid() ?
                    5 : 6;

            clickListener.openAd(getContext(), adData.adBean, "", "ad_xinxiliu",position-1);


        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Exposure for page type 1 is sent on attach. This check guards reportContentExposure,
        // which dereferences adBean without a null check.
        if (null != adData && null != adData.adBean && clickListener != null
            && clickListener.getPageType() == 1){
            reportContentExposure();
        }
    }

    @Deprecated
    public void reportContentExposure() {
        // The position is set only for the TAB_AUTOSHOW_NEWS_5 and TAB_AUTOSHOW_NEWS_6 pids. Any
        // other pid sends no position.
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


        // Page types other than 1 report here, with region "ad_xinxiliu". A position of 5 or 6 is
        // set only for the LIST_NEWS_AD pids.
        if (null != adData && null != adData.adBean && clickListener != null
                && clickListener.getPageType() != 1){
            AdReporter.getInstance()
                    .reportExposure(adData.adBean);

            AnalyticsTracker tracker =AnalyticsTracker.create();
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
        return this;
    }
}
