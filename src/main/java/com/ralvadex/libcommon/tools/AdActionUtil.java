package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.libcommon.webview.WebViewLauncher;

/**
 * What a click on an ad does: opens the ad's link (an app page through the router, a web
 * address in the web page). The ad's own click report is the caller's (AdReporter).
 */
public final class AdActionUtil {

    private AdActionUtil() {
    }

    public static void openAdUrl(Activity activity, String url, AdBean ad) {
        if (activity == null) {
            return;
        }
        String link = !TextUtils.isEmpty(url) ? url : ad == null ? null : ad.getUrl();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebViewLauncher.open(activity, link);
            return;
        }
        RouterUtils.buildAliasRouter(link).go(activity);
    }

    public static void handleAdClick(Activity activity, String url, AdBean ad) {
        openAdUrl(activity, url, ad);
    }

    public static void openAd(Activity activity, String url, AdBean ad) {
        openAdUrl(activity, url, ad);
    }
}
