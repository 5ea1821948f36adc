/*
 * Static entry points for web content. Every activity variant ends in BPWebViewActivity.open or
 * openWithType. Every fragment variant ends in BpWebViewFragment.newInstance or newZoomInstance,
 * so the actual behaviour lives in those two classes.
 */
package com.ralvadex.libcommon.webview;

import android.app.Activity;

/**
 * 打开网页:页面(BPWebViewActivity)或可嵌入的网页Fragment(BpWebViewFragment)。
 * webviewType 为 1 时全屏显示。
 */
public class WebViewLauncher {

    public static void open(Activity activity, String url) {
        BPWebViewActivity.open(activity, url);
    }

    public static void open(Activity activity, String url, int webviewType) {
        // The type is passed to openWithType unchanged.
        BPWebViewActivity.openWithType(activity, url, webviewType);
    }

    public static void launch(Activity activity, String url) {
        open(activity, url);
    }

    public static void openUrl(Activity activity, String url) {
        open(activity, url);
    }

    public static void openWebView(Activity activity, String url) {
        open(activity, url);
    }

    public static void openWebView(Activity activity, String url, int webviewType) {
        open(activity, url, webviewType);
    }

    public static BpWebViewFragment createFragment(String url) {
        // Only returns the fragment; the caller decides where to add it.
        return BpWebViewFragment.newInstance(url);
    }

    public static BpWebViewFragment newFragment(String url) {
        return createFragment(url);
    }

    /** 可缩放的网页 */
    public static BpWebViewFragment createZoomFragment(String url) {
        return BpWebViewFragment.newZoomInstance(url);
    }
}
