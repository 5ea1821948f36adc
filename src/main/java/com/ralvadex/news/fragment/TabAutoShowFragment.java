/*
 * Tab that shows one web page in a WebView taken from the shared WebViewManager. initView places
 * the progress bar and web view in the root frame, registers a page listener that reports success
 * or failure to the parent index fragment and switches the loading overlay, then reads the URL
 * from the arguments. loadData loads that URL, unless the manager is already ready, in which case
 * it only relays out. Back press steps through web history, skipping a payment page, and finishes
 * the activity otherwise.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.WebViewManager;
import com.ralvadex.news.widget.NestedScrollWebView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.drarono.router.Router;

public class TabAutoShowFragment extends BaseTabFragment implements Loading.OnReloadListener {
    /**
     * Written by newInstance and read in initView; initView needs arguments carrying this key.
     */
    public static final String URL_ARG_KEY = "intent_key_url";
    private String url;

    /**
     * Takes the title from NewsFragmentEvent using this class's simple name.
     */
    public TabAutoShowFragment() {
        super.setParentFragmentSelected(false);
        super.setPtitle(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @SuppressLint("ValidFragment")
    public TabAutoShowFragment(String title) {
        super.setParentFragmentSelected(false);
        super.setPtitle(title);
    }

    public static TabAutoShowFragment newInstance(String ptitle, String url) {
        TabAutoShowFragment fragment = new TabAutoShowFragment(ptitle);
        Bundle args = new Bundle();
        args.putString(URL_ARG_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.fl_root)
    FrameLayout mFlRootView;

    private Loading loadingView;

    private NestedScrollWebView webView;

    private NewsIndexFragment parentIndexFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_fragment_tab_autoshow_web, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.injectParams(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewCreated();
    }

    @Override
    protected void initView() {
        webView = WebViewManager.getInstance().createWebView(getParentActivity());
        // The cast requires the parent fragment to be a NewsIndexFragment or null.
        parentIndexFragment = (NewsIndexFragment) getParentFragment();
        // The web view comes from a shared manager and may still sit in another parent; addView
        // throws if a child already has a parent, so both views are detached first.
        mFlRootView.removeAllViews();
        removeFromParent(progressBar);
        removeFromParent(webView);
        mFlRootView.addView(progressBar);
        mFlRootView.addView(webView);
        webView.setProgressBar(progressBar);
        progressBar.setVisibility(View.GONE);
        // The listener is stored on the singleton manager, so callbacks go to whichever fragment
        // last ran initView.
        WebViewManager.getInstance().setPageListener(new WebViewManager.PageListener() {
            @Override
            public void onPageFinished(WebView view) {
                if (parentIndexFragment != null) {
                    parentIndexFragment.finishRefreshWithData(true);
                }
                onPageLoaded();
            }

            @Override
            public void onPageError(WebView view) {
                if (parentIndexFragment != null) {
                    parentIndexFragment.finishRefreshWithData(false);
                }
                TabAutoShowFragment.this.onPageError();
            }
        });
        url = getArguments().getString(URL_ARG_KEY);
    }

    /**
     * Returns quietly for a null or unattached view; otherwise it assumes the parent is a
     * ViewGroup.
     */
    private void removeFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Empties the root frame so the shared web view has no parent and can be added again by a
        // later initView.
        if (mFlRootView != null) {
            mFlRootView.removeAllViews();
        }
    }

    @Override
    protected void loadData() {
        // When the manager reports ready, the page is only relaid out with no overlay; otherwise
        // the overlay is shown and the URL loaded.
        if (WebViewManager.getInstance().ready) {
            webView.requestLayout();
        } else {
            startLoading();
            loadUrl(url);
        }
    }

    @Override
    protected void onReload() {
        webView.requestLayout();
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String title) {
        super.onParentRefresh(refreshLayout, title);
        loadUrl(url);
    }

    @Override
    public void reload(Loading.Status status) {
        loadUrl(url);
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void reloadData() {
    }

    private void startLoading() {
        // Any earlier overlay reference is dropped and a new overlay is built over the root frame.
        loadingView = null;
        loadingView = Loading.create(getParentActivity(), mFlRootView);
        loadingView.setReloadListener(this);
        loadingView.show(Loading.Status.START);
    }

    private void onPageLoaded() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            // Cleared after success so the next error creates a fresh overlay in onPageError.
            loadingView = null;
        }
        webView.requestLayout();
    }

    private void onPageError() {
        if (loadingView == null) {
            loadingView = Loading.create(getParentActivity(), mFlRootView);
            loadingView.setReloadListener(this);
        }
        LoadingHelper.showError(loadingView);
    }

    public void handleBackPress() {
        if (ResourceUtils.isEmpty(webView.getUrl()) || webView.getUrl().equals("")) {
            finishActivity();
        }
        if (canGoBackInWeb()) {
            // Go back in web
            goBackInWeb();
        } else {
            // Handles the back event here
            finishActivity();
        }
    }

    final String tenpayUrl = "https://wx.tenpay.com";

    /**
     * False without back history. With exactly two entries it is true only when the first entry
     * does not start with tenpayUrl, so a page opened straight from a payment page is not stepped
     * back into; any other history size gives true.
     */
    boolean canGoBackInWeb() {
        if (webView != null && webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            //[占坑]直接跳转微信支付的情况
            if (webBackForwardList != null && webBackForwardList.getSize() == 2) {
                String url = webBackForwardList.getItemAtIndex(0).getUrl();
                return ResourceUtils.isEmpty(url) || !url.startsWith(tenpayUrl);
            }
            return true;
        } else {
            return false;
        }
    }

    protected final void goBackInWeb() {
        if (webView != null) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            // With currentIndex 3, backIndex is 2; if entry 2 is a payment page, the offset 2 - 3
            // - 1 = -2 jumps to entry 1 and skips it, otherwise it goes back one step.
            int backIndex = webBackForwardList.getCurrentIndex() - 1;
            String url = webBackForwardList.getItemAtIndex(backIndex).getUrl();
            boolean isPayUrl = !ResourceUtils.isEmpty(url) && url.startsWith(tenpayUrl);
            if (isPayUrl) {
                webView.goBackOrForward(backIndex - webBackForwardList.getCurrentIndex() - 1); // go back multiple pages.
            } else {
                webView.goBack();
            }
        }
    }

    private void finishActivity() {
        Activity finishActivity = getParentActivity();
        if (finishActivity != null && !finishActivity.isFinishing()) {
            finishActivity.finish();
        }
    }

    /**
     * Ignored while there is no web view, and the stored url changes only when a load actually
     * starts.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            this.url = url;
            webView.openUrl(this.url);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getPageTitle() {
        // Empty text while the web view has not been created.
        return webView != null ? webView.getTitle() : "";
    }
}
