/*
 * A BpWebView whose configureSettings enables JavaScript, pinch zoom without on-screen zoom
 * controls, DOM storage, and an app cache in the internal cache directory. It also sets
 * version-gated mixed-content and debugging options, turns off cross-origin access from file URLs,
 * and removes three named JavaScript interfaces. It then installs BpChromeClient and
 * BpWebViewClient. Downloads are not handled inside the view: their url is handed to any activity
 * that can view it.
 */
package com.ralvadex.libcommon.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import com.ralvadex.libcommon.config.finals.StorageDirs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

public class BpZoomWebView extends BpWebView {
    public BpZoomWebView(Context context) {
        super(context);
        // Each constructor calls initialize after the matching superclass constructor.
        initialize();
    }

    public BpZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BpZoomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    protected void configureSettings() {
        WebSettings webSettings = this.getSettings();
        // A failure while enabling JavaScript is only printed, and the rest of the settings are
        // still applied.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webSettings.setDisplayZoomControls(false);//不显示内置缩放控件

        String cacheDir = StorageDirs.getInternalCacheDirPath(this.getContext());
        //开启DOM storage，应用缓存容量为4M
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 4L is 4,194,304 bytes, computed in long arithmetic.
        long DOM_STORAGE_SIZE = 1024 * 1024 * 4L;// 4M
        webSettings.setAppCacheMaxSize(DOM_STORAGE_SIZE);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);//开启webview 独立缓存

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents follows whether the app is debuggable.
            setWebContentsDebuggingEnabled(CommonUtils.isDebuggable(getContext()));
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes page loads go to the network even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        // Takes these three names off the set of JavaScript interfaces exposed to pages.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        webSettings.setAllowFileAccess(true);
        // 禁用跨域（API 16以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        setWebChromeClient(new BpChromeClient());
        setWebViewClient(new BpWebViewClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A null url is ignored, and the intent is started only when some activity
                // resolves it; a throwable from starting it is logged rather than thrown.
                if (url != null) {
                    Uri mUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                    if (CommonUtils.isIntentAvailable(intent)) {
                        try {
                            getActivity().startActivity(intent);
                        } catch (Throwable e) {
                            YLog.debug(e);
                        }
                    }
                }
            }
        });
    }
}
