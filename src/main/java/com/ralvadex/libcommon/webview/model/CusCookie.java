package com.ralvadex.libcommon.webview.model;

/**
 * One of the user's cookies as the login module hands them out (getUserCookies, JSON).
 */
public class CusCookie {
    public String Name;
    public String Value;
    public String Path;
    public String Expires;
}
