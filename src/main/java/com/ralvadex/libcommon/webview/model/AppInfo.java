package com.ralvadex.libcommon.webview.model;

/**
 * The app's platform, source and version, set as the RalvadexAppInfo cookie (JSON) for web pages.
 */
public class AppInfo {
    public int PLATFORM;
    public int SOURCE;
    public String VERSION;
}
