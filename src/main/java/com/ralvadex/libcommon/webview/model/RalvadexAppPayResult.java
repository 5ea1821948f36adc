package com.ralvadex.libcommon.webview.model;

/**
 * The pay SDK's result handed to the page (setPayResultForRalvadexApp) as JSON.
 */
public class RalvadexAppPayResult {
    public int payType;
    public String sdkResult;
}
