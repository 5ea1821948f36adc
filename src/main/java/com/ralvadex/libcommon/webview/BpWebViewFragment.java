/*
 * Hosts a BpWebView in a fragment and manages its back navigation. newInstance and newZoomInstance
 * put the url, and for the zoom variant a zoom flag, into the arguments; onCreateView injects them
 * through Router and picks the layout, and onActivityCreated finds the web view and progress bar,
 * loads the url and attaches the listeners. A WebEventListener set before the view exists is kept
 * in a field and applied later, while the LoadListener is read only when a load event fires.
 * handleBack relies on canGoBackInWebView and goBackInWebView, which both treat a history entry
 * starting with defaultUrl as one to skip. onDestroy releases the view and nulls it, and later
 * calls check it for null.
 */
package com.ralvadex.libcommon.webview;

import carmodel.presenter.WebEventListener;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

public class BpWebViewFragment extends BPBaseFragment {

    private BpWebView webView;

    /**
     * Filled by Router.injectParams in onCreateView from the "url" argument key that both factory
     * methods set.
     */
    @IntentParam(key = "url")
    String url;

    /**
     * Stays false unless newZoomInstance set the "zoom" argument, and it selects the zoom layout
     * in onCreateView.
     */
    @IntentParam(key = "zoom")
    boolean zoom;

    /**
     * Read only when a load event fires, through the forwarding listener set in onActivityCreated,
     * so setWebViewListener works before or after the view exists.
     */
    private BpWebView.LoadListener webViewListener;

    /**
     * Kept so that a listener given before onActivityCreated is still applied there;
     * goBackInWebView also notifies it.
     */
    private WebEventListener webEventListener;

    private ProgressBar progressBar;

    public static BpWebViewFragment newInstance(String url) {
        BpWebViewFragment fragment = new BpWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public static BpWebViewFragment newZoomInstance(String url) {
        BpWebViewFragment fragment = new BpWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("zoom", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run before the layout choice below, because that choice reads the
        // injected zoom field.
        Router.injectParams(this);
        return inflater.inflate(zoom ? R.layout.component_fragment_zoom_webview : R.layout.component_fragment_webview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Whichever layout onCreateView chose must contain both the webview and progressBar ids
        // for these lookups.
        webView = (BpWebView) getView().findViewById(R.id.webview);
        progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
        webView.setProgressBar(progressBar);
        webView.loadPage(url);
        if (null != webEventListener) {
            webView.setPageListener(webEventListener);
        }

        // Forwards load results to whatever webViewListener holds at event time, and does nothing
        // while it is null.
        webView.setListener(new BpWebView.LoadListener() {
            @Override
            public void onLoadSuccess(WebView webView) {
                if (null != webViewListener) webViewListener.onLoadSuccess(webView);
            }

            @Override
            public void onLoadFailure(WebView webView) {
                if (null != webViewListener) webViewListener.onLoadFailure(webView);
            }
        });
    }

    public void setBackListener(WebEventListener backListener) {
        webEventListener = backListener;
        // Before onActivityCreated only the field is set; after it, the listener is applied to the
        // live view at once.
        if (webView != null) webView.setPageListener(backListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released and then nulled, so the null checks elsewhere treat the fragment as
        // having no page.
        if (webView != null) webView.release();
        webView = null;
    }

    /**
     * A blank current url finishes the parent activity; otherwise it goes back in the page history
     * if canGoBackInWebView allows it, and finishes the activity if not.
     */
    public void handleBack() {
        if (CommonUtils.isBlank(webView.getUrl()) || webView.getUrl().equals("")) {
            finishParentActivity();
        }
        if (this.canGoBackInWebView()) {
            this.goBackInWebView();
        } else {
            this.finishParentActivity();
        }
    }

    final String defaultUrl = "https://wx.tenpay.com";

    /**
     * Example: with two history entries where entry 0 starts with defaultUrl, this returns false,
     * so back closes the activity instead of showing that page; with three entries it returns
     * true.
     */
    boolean canGoBackInWebView() {
        boolean canGoBackInWebView = false;
        if (webView != null && webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList == null || webBackForwardList.getSize() != 2) {
                canGoBackInWebView = true;
            } else {
                String backUrl = webBackForwardList.getItemAtIndex(0).getUrl();
                if (CommonUtils.isBlank(backUrl) || !backUrl.startsWith(this.defaultUrl)) {
                    canGoBackInWebView = true;
                }
            }
        }

        return canGoBackInWebView;
    }

    protected final void goBackInWebView() {
        if (webView != null) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            // Example: with currentIndex 3, backIndex is 2; if entry 2 starts with defaultUrl,
            // diff is 2 - 3 = -1 and backDiff is -2, so it lands on entry 1.
            int currentIndex = webBackForwardList.getCurrentIndex();
            int backIndex = currentIndex - 1;
            String backUrl = webBackForwardList.getItemAtIndex(backIndex).getUrl();
            boolean needLoadDefaultUrl = !CommonUtils.isBlank(backUrl) && backUrl.startsWith(this.defaultUrl);
            if (needLoadDefaultUrl) {
                // 上一页是 defaultUrl 时连同它一起跳过
                int diff = backIndex - webBackForwardList.getCurrentIndex();
                int backDiff = diff - 1;
                webView.goBackOrForward(backDiff);
            } else {
                webView.goBack();
            }
        }
        // The listener is told the state changed even when there was no web view to navigate.
        if (null != webEventListener) webEventListener.onStateChanged(true);

    }

    private void finishParentActivity() {
        Activity parentActivity = getParentActivity();
        // An activity that is already finishing is not finished a second time.
        if (parentActivity != null && !parentActivity.isFinishing()) {
            parentActivity.finish();
        }
    }

    /**
     * Without a view the call is ignored, and url keeps its previous value.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            this.url = url;
            webView.loadPage(this.url);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        // Returns an empty title before the view is found and after onDestroy.
        return webView != null ? webView.getTitle() : "";
    }

    public void setWebViewListener(BpWebView.LoadListener webViewListener) {
        this.webViewListener = webViewListener;
    }
}
