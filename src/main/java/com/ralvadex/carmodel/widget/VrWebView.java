/*
 * Provides an abstract WebView that configures itself on construction and routes page loading
 * through a WebViewJsBridge helper. Each constructor stores the context, applies settings,
 * installs a Chrome client, a WebView client and a download listener, and only then creates the
 * helper. Loads go through loadPageUrl to the helper. Client callbacks forward page finish, URL
 * overrides and file choosers to the helper, progress to an optional ProgressBar, and title and
 * page-start events to an optional WebEventListener. releaseWebView drops the helper and clears
 * cookies, after which only the null-checked paths keep working.
 */
package com.ralvadex.carmodel.widget;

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

import com.ralvadex.carmodel.utils.VisibilityUtils;
import com.ralvadex.libcommon.config.finals.StorageDirs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.webview.WebViewJsBridge;
import com.drarono.library.ylog.YLog;

/**
 * Base WebView that owns the settings, the JS bridge helper and both clients. Subclasses get
 * onPageLoaded after the helper has handled page finish.
 */
public abstract class VrWebView extends WebView implements WebViewHost {

    public static final String EMPTY_URL = "";
    private static final String TAG = "BpWebView";
    /**
     * Assigned before init() in each constructor because configureSettings reads it to choose the
     * cache mode.
     */
    private Context context;
    /**
     * Null until setProgressBar is called; while it is null, progress updates are skipped.
     */
    private ProgressBar progressBar;
    /**
     * Created after configureSettings and set back to null by releaseWebView, so every client
     * callback checks it for null before use.
     */
    private WebViewJsBridge helper;
    private WebEventListener listener;

    public VrWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VrWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VrWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Settings and clients are installed before the helper is constructed, so callbacks that fire
     * in between see a null helper and fall through to their defaults.
     */
    private void init() {
        configureSettings();
        helper = new WebViewJsBridge(this);
    }

    public final void setListener(WebEventListener listener) {
        this.listener = listener;

    }

    private void configureSettings() {

        WebSettings writableSettings = this.getSettings();
        try {
            //支持JavaScript
            writableSettings.setJavaScriptEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //禁用缩放
        writableSettings.setSupportZoom(false);
        //支持DOM存储
        String cacheDirPath = StorageDirs.getInternalCacheDirPath(getContext());
        writableSettings.setDomStorageEnabled(true);
        // Caps the application cache at 1024 * 1024 * 4 = 4,194,304 bytes (4 MiB).
        writableSettings.setAppCacheMaxSize(1024 * 1024 * 4);
        //设置appCache的路径
        writableSettings.setAppCachePath(cacheDirPath);
        //允许访问文件
        writableSettings.setAllowFileAccess(true);
        writableSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https页面可加载http图片等资源，不加载http脚本
            writableSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        writableSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        writableSettings.setDefaultTextEncodingName("utf-8");
        writableSettings.setUseWideViewPort(true);
        writableSettings.setLoadWithOverviewMode(true);
        writableSettings.setBuiltInZoomControls(false);
        //启动缓存
        if (VisibilityUtils.getNetworkType(context) == 0) {
            writableSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            writableSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        //removeJavaScriptInterface
        removeJavascriptInterface("searchBoxJavaBridge_");
        // Together with the call above, drops interfaces that some platform versions inject under
        // these names, so page scripts cannot call them.
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        writableSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            writableSettings.setAllowUniversalAccessFromFileURLs(false);
            writableSettings.setAllowFileAccessFromFileURLs(false);
        }

        //set webViewClient
        setWebChromeClient(new BpChromeClient());
        setWebViewClient(new BpWebViewClient());
        // Downloads are not handled inside the view: the URL is handed to whatever app resolves an
        // ACTION_VIEW intent for it, and nothing happens when no app does or when the URL is null.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url == null) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (CommonUtils.isIntentAvailable(intent)) {
                    try {
                        // Start failures are only logged, so a failing download link leaves the
                        // page as it is.
                        VrWebView.this.getActivity().startActivity(intent);
                    } catch (Throwable t) {
                        YLog.debug(t);
                    }
                }
            }
        });
    }

    @Override
    public boolean isActivityAlive() {

        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public WebView getView() {
        return this;
    }

    // 加载失败时让helper加载空地址
    private void showError() {
        // Loads EMPTY_URL through the helper; after releaseWebView the helper is null and this
        // does nothing.
        if (helper != null) {
            helper.loadPage(this, EMPTY_URL);
        }
    }


    @Override
    public final void releaseWebView() {
        // After this, helper is null, so loadPageUrl must not be called again, while the
        // null-checked client callbacks become no-ops.
        helper.release();
        helper = null;
        CookieSync.clearCookies();
    }

    @Override
    public final void loadPageUrl(String url) {
        helper.loadPage(this, url);
    }

    @Override
    public Activity getActivity() {
        // The view must be built with an Activity context: any other context makes this cast throw
        // ClassCastException, including when called from isActivityAlive, isActivityGone or the
        // download listener.
        return (Activity) getContext();
    }

    @Override
    public void setTitle(String title) {
        if (listener != null) {
            listener.onError(title);
        }
    }

    @Override
    public void refresh() {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    protected abstract void onPageLoaded(WebView view, String url);


    private class BpChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles are forwarded to the listener's onMessage when a listener is set.
            if (listener != null) {
                listener.onMessage(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is filled and hidden; any lower value makes it visible again, so a
            // new load after a finished one shows the bar once more.
            if (progressBar != null) {
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            ErrorLogger.log("sudi", "newProgress[" + newProgress + "]");
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            boolean res;
            // When the Activity is null or finishing, the dialog is cancelled and true is returned
            // so the WebView does not try to show it on a window that is going away; the
            // beforeunload, confirm and prompt handlers below use the same pattern.
            if (isActivityGone()) {
                result.cancel();
                res = true;
            } else {
                res = super.onJsAlert(view, url, message, result);
            }
            return res;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            boolean res = false;
            if (isActivityGone()) {
                result.cancel();
                res = true;
            } else {
                res = super.onJsBeforeUnload(view, url, message, result);
            }
            return res;
        }


        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            boolean res = false;
            if (isActivityGone()) {
                result.cancel();
                res = true;
            } else {
                res = super.onJsConfirm(view, url, message, result);
            }
            return res;
        }


        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            boolean res = false;
            if (isActivityGone()) {
                result.cancel();
                res = true;
            } else {
                res = super.onJsPrompt(view, url, message, defaultValue, result);
            }
            return res;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Denies without asking when there is no live Activity to host the dialog.
            if (isActivityGone()) {
                callback.invoke(origin, false, false);
                return;
            }
            // Each way out of the dialog (OK, Cancel or dismissal) invokes the callback once, and
            // the final false means the answer is not remembered for later requests.
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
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

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Chooser handling is left to the helper; returning true tells the WebView the request
            // was taken.
            if (helper != null) {
                helper.onShowFileChooser(filePathCallback, fileChooserParams);
            }
            return true;
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (helper != null) {
                helper.openFileChooser(valueCallback, acceptType, capture);
            }
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (helper != null) {
                helper.openFileChooser(valueCallback, acceptType, null);
            }
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (helper != null) {
                helper.openFileChooser(valueCallback, null, null);
            }
        }

    }

    private class BpWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; showError runs only if cancel itself throws.
            try {
                // 证书校验失败时不继续加载
                handler.cancel();
            } catch (Throwable e) {
                e.printStackTrace();
                showError();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            // Failures of EMPTY_URL itself are skipped, so a failing fallback load from showError
            // does not call showError again in a loop.
            if (!EMPTY_URL.equals(failingUrl)) {
                showError();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // refresh() forwards to the listener's onReady, so the listener hears of each page
            // start.
            VrWebView.this.refresh();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (helper != null) {
                helper.onPageFinished(view, url);
            }

            // Runs even when the helper has been released, so subclasses must not rely on helper
            // work having happened after releaseWebView.
            onPageLoaded(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            YLog.debug((Object) ("shouldOverrideUrlLoading-" + url));
            // An empty URL or a released helper returns false, letting the WebView load the URL
            // itself; otherwise the helper's answer decides.
            if (!TextUtils.isEmpty(url)) {
                if (helper != null) {
                    return helper.handleUrlOverride(getActivity(), view, url);
                }
            }
            return false;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same logic as the String overload, used on API 21 and later where the request form
            // is delivered.
            String url = request.getUrl().toString();
            YLog.debug((Object) ("shouldOverrideUrlLoading-" + url));
            if (!TextUtils.isEmpty(url)) {
                if (helper != null) {
                    return helper.handleUrlOverride(getActivity(), view, url);
                }
            }
            return false;
        }

    }

    private boolean isActivityGone() {
        // Negation of isActivityAlive, used by the Chrome client callbacks to refuse UI work.
        return getActivity() == null || getActivity().isFinishing();
    }

}
