/*
 * Routes taps on auto-show rows to their destinations and sends an analytics event for most of
 * them. Link-based taps funnel into handleClick(Context, String), which chooses the in-app web
 * view or the URL router; news and videos go to the detail activities. The single type field, set
 * by setType, serves both as the page id in every track event and as the from-type passed to
 * detail pages. getItems returns an empty list unless a subclass overrides it.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.AutoShowHighEndAccess;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.AutoShowTitleModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.ParseUtils;

import exposure.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * The item handler of the auto-show pages: the rows' links, news, videos and cars open here, and
 * each open is counted. type tells the page (1: the auto-show list tab); getItems gives the list's
 * rows (the page's adapter hands them in by overriding it).
 */
public class AutoShowItemActionHandler {

    /**
     * Shared by every getter below and sent as the page id by track; it stays 0 until setType is
     * called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getPageType() {
        return type;
    }

    public int getFromType() {
        return type;
    }

    public List<? extends IAutoShowData> getItems() {
        // A new empty list on each call; a subclass must override it for getDataList to return
        // rows.
        return new ArrayList<>();
    }

    public List<? extends IAutoShowData> getDataList() {
        return getItems();
    }

    /** Opens a link: a web page in the app's browser, a page address through the router. */
    public void handleClick(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Only an http or https URL with an Activity context opens in the web view; everything
        // else, including a web URL from a non-Activity context, goes through UrlRouter.
        if ((url.startsWith("http://") || url.startsWith("https://")) && context instanceof Activity) {
            WebViewLauncher.open((Activity) context, url);
        } else {
            UrlRouter.build(url).go(context);
        }
    }

    public void handleClick(Context context, String url, int position) {
        track(url, "", position);
        handleClick(context, url);
    }

    public void handleClick(Context context, String url, String id, String region, String type, String title,
                            String crgn) {
        // Sends its own event with id, region, crgn and title, but no position or page id as track
        // adds.
        AnalyticsTracker.create().setContentId(id).setRegion(region).setCrgn(crgn).setTitle(title).send();
        handleClick(context, url);
    }

    public void onItemClick(Context context, String url, int position) {
        handleClick(context, url, position);
    }

    public void openUrl(Context context, String url, String crgn, int position) {
        track(url, crgn, position);
        handleClick(context, url);
    }

    /** A news item of the page: its article, or its video page. */
    public void onItemClick(Context context, AutoShowNews news) {
        if (news == null) {
            return;
        }
        // news.type is turned into text here and parsed back to a number in openContent.
        openContent(context, news.id, String.valueOf(news.type), "", news.crgn, 0);
    }

    public void openContent(Context context, String id, String type, String title, String crgn, int position) {
        // Types 2 and 4 open the video detail page and any other value the article page, e.g. "4"
        // gives video and "1" gives news.
        int newsType = ParseUtils.parseInt(type);
        track(id, crgn, position);
        if (newsType == 2 || newsType == 4) {
            // this.type is needed here because the type parameter, the content type text, shadows
            // the page type field.
            VideoDetailActivity.startVideoDetail(context, this.type, id, newsType, 0, 0);
        } else {
            NewsDetialActivity.startNewsDetail(context, id, newsType, this.type, 0);
        }
    }

    public void handleItemClick(Context context, AutoShowCarModel.AutoShowCarModelItem item, int position, String sourceTag) {
        if (item != null) {
            track(item.id, sourceTag, position);
            handleClick(context, item.url);
        }
    }

    public void openHighEndItem(Context context, AutoShowHighEndAccess.AutoShowHighEndAccessItem item, int position,
                                String crgn) {
        if (item != null) {
            track(item.id, crgn, position);
            handleClick(context, item.url);
        }
    }

    public void openCommonItem(Context context, AutoShowCommonFiled item, int position, String crgn) {
        if (item != null) {
            // Common items carry no id, so their URL is sent as the content id.
            track(item.url, crgn, position);
            handleClick(context, item.url);
        }
    }

    public void onVideoClick(Context context, int position, AutoShowExpertsVideo.VideoItem video) {
        if (video != null) {
            track(video.id, video.crgn, position);
            // These experts' videos always open as content type 2.
            VideoDetailActivity.startVideoDetail(context, type, video.id, 2, 0, 0);
        }
    }

    public void onVideoAuthorClick(Context context, AutoShowExpertsVideo.VideoItem video, int position) {
        // Needs an Activity context and a user; otherwise the tap does nothing and nothing is
        // tracked.
        if (video != null && video.user != null && context instanceof Activity) {
            com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil.openPersonalHomepageActivity(
                    (Activity) context, type, video.user.uid);
        }
    }

    public void onVrClick(Context context, String url, String id, String region, String type, String crgn,
                          String title) {
        handleClick(context, url, id, region, type, title, crgn);
    }

    /** An ad of the page: reported and opened. */
    public void openAd(Context context, AdBean adBean, String title, String crgn, int position) {
        if (adBean != null) {
            // The click is reported both to the ad reporter and to page analytics, with the ad's
            // pid as the content id.
            AdReporter.getInstance().reportClick(adBean);
            track(String.valueOf(adBean.getPid()), crgn, position);
            handleClick(context, adBean.getUrl());
        }
    }

    public void onTitleMoreClick(Context context, AutoShowTitleModel title) {
        if (title != null) {
            // Opens the link without sending a track event.
            handleClick(context, title.moreUrl);
        }
    }

    private void track(String id, String crgn, int position) {
        // Positions are sent one-based, so a tap at index 0 is reported as 1.
        AnalyticsTracker.create().setContentId(id).setCrgn(crgn).setPosition(position + 1).setPageId(type).send();
    }
}
