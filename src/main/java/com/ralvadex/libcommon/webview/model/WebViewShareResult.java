package com.ralvadex.libcommon.webview.model;

/**
 * A share's outcome handed to the page's jscallback as JSON: the code, the channel and whether it
 * succeeded.
 */
public class WebViewShareResult {
    public String code;
    public String type;
    public boolean isSuccess;

    public WebViewShareResult(String code, String type, boolean isSuccess) {
        this.code = code;
        this.type = type;
        this.isSuccess = isSuccess;
    }
}
