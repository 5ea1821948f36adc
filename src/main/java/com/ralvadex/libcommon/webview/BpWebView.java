/*
 * A WebView that sets up its settings, clients and download handler when it is built. It then
 * serves as the WebViewHost for a WebViewJsBridge, which gets URL overrides, page-finished events,
 * file-chooser requests and every page load. hasError is cleared by loadPage and set by the error
 * callbacks. onPageFinished reads it to report success or failure to the LoadListener. Page events
 * reach the WebEventListener in three ways: titles go to onMessage, page starts go to onReady
 * through refresh, and setTitle strings go to onError. release drops the bridge and the load
 * listener and clears cookies; callbacks that check the bridge for null fall back to WebView's
 * default handling after that.
 */
package com.ralvadex.libcommon.webview;

import carmodel.presenter.CookieSync;
import carmodel.presenter.WebEventListener;
import carmodel.presenter.WebViewHost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralvadex.libcommon.config.finals.StorageDirs;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

/**
 * 该类采用委托形式，实现外部webview与内部js(即该类)之间的通讯
 *
 */
public class BpWebView extends WebView implements WebViewHost {

    private static final String TAG = "BpWebView";
    /**
     * notifyLoadError loads this value, and onReceivedError skips notifying when the failing URL
     * equals it, so an error on that load does not start it again.
     */
    public static final String EMPTY_URL = "";

    /**
     * Created in initialize and set to null by release.
     */
    private WebViewJsBridge webViewHelper;
    private WebEventListener pageListener;
    private ProgressBar progressBar;
    private LoadListener loadListener;
    /**
     * Reset only by loadPage and set by both error callbacks, so one failed load marks every later
     * page-finished event as a failure until the next loadPage.
     */
    private boolean hasError;

    public BpWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public BpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BpWebView(Context context) {
        super(context);
        initialize();
    }

    /**
     * The clients installed by configureSettings read webViewHelper only when they are called, so
     * creating the bridge afterwards is fine.
     */
    protected void initialize() {
        configureSettings();
        webViewHelper = new WebViewJsBridge(this);
    }

    public final void setPageListener(WebEventListener listener) {
        this.pageListener = listener;
    }

    /**
     * 初始化WebSettings及各类回调
     */
    @SuppressWarnings("deprecation")
    protected void configureSettings() {
        WebSettings webSettings = getSettings();
        /*设置webview的一些属性*/
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setSupportZoom(false);

        String cacheDir = StorageDirs.getInternalCacheDirPath(getContext());

        webSettings.setDomStorageEnabled(true);
        // 4 × 1024 × 1024 = 4,194,304 bytes of app cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 4);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(CommonUtils.isDebuggable(getContext()));
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//根据屏幕大小缩放
        webSettings.setBuiltInZoomControls(false);
        // Pages are always fetched from the network and not from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Removes these three named JavaScript interfaces so page scripts cannot call them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        webSettings.setAllowFileAccess(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs can reach neither other files nor other origins, even
            // though file access itself stays on.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        /*设置WebViewClient WebChromeClient*/
        setWebChromeClient(new BpChromeClient());
        setWebViewClient(new BpWebViewClient());

        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Passes the download URL to any app that can view it; getActivity casts the
                // context, so the view must be built with an Activity context.
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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

    protected class BpWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            YLog.debug("shouldOverrideUrlLoading-" + url);
            //没有设置WebViewJsBridge对象，不在BpWebView作处理
            if (TextUtils.isEmpty(url) || webViewHelper == null) {
                return false;
            }
            return webViewHelper.handleUrlOverride(getActivity(), view, url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            YLog.debug("shouldOverrideUrlLoading-" + url);
            //没有设置WebViewJsBridge对象，不在BpWebView作处理
            if (TextUtils.isEmpty(url) || webViewHelper == null) {
                return false;
            }
            return webViewHelper.handleUrlOverride(getActivity(), view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs on every page start, so each navigation hides the activity's custom button.
            refresh();
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // The bridge is told first; then the load listener gets success or failure depending
            // on whether an error was seen since the last loadPage.
            if (webViewHelper != null) {
                webViewHelper.onPageFinished(view, url);
            }
            if (loadListener != null) {
                if (!hasError) {
                    loadListener.onLoadSuccess(view);
                } else {
                    loadListener.onLoadFailure(view);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the failed page by loading EMPTY_URL through the bridge.
            if (!EMPTY_URL.equals(failingUrl)) {
                notifyLoadError();
            }
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load; notifyLoadError runs only if cancel itself throws, and the load
            // counts as failed either way.
            try {
                handler.cancel();
            } catch (Throwable e) {
                e.printStackTrace();
                notifyLoadError();
            }
            hasError = true;
        }
    }

    protected class BpChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //页面标题回传
            if (pageListener != null) {
                // The activity uses this to set its title bar text.
                pageListener.onMessage(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the bar is filled and hidden; any lower value shows it again, so a new
                // load brings it back.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            ErrorLogger.log("sudi", "newProgress["+newProgress+"]");
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // When the activity is gone or finishing, the dialog is cancelled and true tells the
            // WebView it was handled, so no dialog is shown; the same check guards the next three
            // callbacks.
            if (isActivityGone()) {
                result.cancel();
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (isActivityGone()) {
                result.cancel();
                return true;
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (isActivityGone()) {
                result.cancel();
                return true;
            }
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            if (isActivityGone()) {
                result.cancel();
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // Denies without a prompt if there is no live activity; otherwise each dialog path
            // calls the callback once with retain false, so the choice is not remembered.
            if (isActivityGone()) {
                callback.invoke(origin, false, false);
                return;
            }
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        // 扩展浏览器上传文件
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returns true, so the WebView waits for the bridge to deliver the chosen files
            // through filePathCallback.
            if (webViewHelper != null) {
                webViewHelper.onShowFileChooser(filePathCallback, fileChooserParams);
            }
            return true;
        }

        // 扩展浏览器上传文件
        public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (webViewHelper != null) {
                webViewHelper.openFileChooser(uploadMsg, acceptType, capture);
            }
        }

        /**
         * Passes null for the capture argument that this form does not receive.
         */
        public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (webViewHelper != null) {
                webViewHelper.openFileChooser(uploadMsg, acceptType, null);
            }
        }

        /**
         * Passes null for both the accept type and capture.
         */
        public void uploadFile(ValueCallback<Uri> uploadMsg) {
            if (webViewHelper != null) {
                webViewHelper.openFileChooser(uploadMsg, null, null);
            }
        }
    }

    @Override
    public boolean isHostAvailable() {
        // Gives the opposite result to isActivityGone for the same activity state.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public WebView getView() {
        return this;
    }

    private void notifyLoadError() {
        if (webViewHelper != null) {
            webViewHelper.loadPage(this, EMPTY_URL);
        }
    }

    /**
     * 释放JS桥及相关监听
     */
    @Override
    public final void release() {
        // Frees the bridge before dropping it; pageListener and progressBar are kept, and cookies
        // are cleared through CookieSync.
        webViewHelper.release();
        webViewHelper = null;
        CookieSync.clearCookies();
        loadListener = null;
    }

    @Override
    public final void loadPage(String url) {
        // Clears the error flag before the load, so onPageFinished reports success unless this
        // load fails.
        hasError = false;
        webViewHelper.loadPage(this, url);
    }


    @Override
    public Activity getActivity() {
        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        return (Activity) getContext();
    }

    @Override
    public void setTitle(String title) {
        // Passes the string to onError, where the activity parses it as key=value pairs for its
        // custom button.
        if (pageListener != null) {
            pageListener.onError(title);
        }
    }

    @Override
    public void refresh() {
        if (pageListener != null) {
            pageListener.onReady();
        }
    }

    @Override
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public void setListener(LoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * 网页加载结果回调
     */
    public interface LoadListener {

        /**
         * 页面加载成功
         */
        void onLoadSuccess(final WebView webView);

        /**
         * 页面加载失败
         */
        void onLoadFailure(final WebView webView);
    }
}
