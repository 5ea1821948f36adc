/*
 * Opens a link in the in-app web view if it uses http or https, or through the router if it uses
 * the app's own scheme; any other link is ignored.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;

import com.ralvadex.libcommon.webview.WebViewLauncher;

public class LinkOpener {

    public static void openLink(Activity activity, String href) {
        if (StringUtils.isEmpty(href) || activity == null || activity.isFinishing())   return;

        // The web schemes are matched case-insensitively, but the app scheme below must match
        // exactly.
        if (href.toLowerCase().startsWith("http://") || href.toLowerCase().startsWith("https://")) {
            WebViewLauncher.open(activity, href);
        } else if (href.startsWith("ralvadex.yicheapp://")) {
            RouterUtils.buildUriRouter(href).go(activity);
        }
    }
}
