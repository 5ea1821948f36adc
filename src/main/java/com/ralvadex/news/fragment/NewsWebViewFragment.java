/*
 * Shows one news tab's web page and keeps a loading overlay and the parent index fragment's
 * refresh state in step with how that page loads. initView inflates the empty-view stub, attaches
 * a web view under it and installs a load listener; loadData then shows the loading state and
 * loads the URL taken from the arguments. A success hides the stub, reports data to the parent and
 * shows the content. A failure shows the error only while pageLoaded is still false. Reloads can
 * come from the Loading retry callback, onReload or the parent's pull-to-refresh.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.NestedScrollWebView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.drarono.autofast.R;
import com.drarono.router.Router;

public class NewsWebViewFragment extends BaseTabFragment implements Loading.OnReloadListener {
    /**
     * Argument key under which newInstance stores the page address; initView reads it back into
     * url.
     */
    public static final String KEY_URL = "intent_key_url";

    @BindView(com.ralvadex.news.R2.id.fl_root)
    FrameLayout mRootLayout;
    @BindView(com.ralvadex.news.R2.id.scrollEmptyStub)
    ViewStub mEmptyViewStub;

    NestedScrollWebView webView;
    /**
     * Set on the first successful load and cleared only by onParentRefresh; onLoadFailure and
     * onReload both branch on it.
     */
    private boolean pageLoaded;
    private FrameLayout emptyContainer;
    private Loading loading;
    private String url;
    private String title;
    private NewsIndexFragment indexFragment;

    /**
     * With this constructor, title stays null, so initView passes a null title to obtainWebView.
     */
    public NewsWebViewFragment() {
        setParentFragmentSelected(false);
        setPtitle(NewsFragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    @SuppressLint("ValidFragment")
    public NewsWebViewFragment(String title) {
        setParentFragmentSelected(false);
        this.setPtitle(title);
        this.title = title;
    }

    /**
     * Only the URL goes into the arguments Bundle; the title lives in a field set by the
     * constructor.
     */
    public static NewsWebViewFragment newInstance(String title, String url) {
        NewsWebViewFragment fragment = new NewsWebViewFragment(title);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hide and show transitions are forwarded; before initView assigns webView the call does
        // nothing.
        if (!isVisibleToUser) {
            if (webView != null) {
                webView.onPause();
            }
        } else if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSelected() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_tab_autoshow_web, inflater, container);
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

    /**
     * While webView is null this neither loads nor updates the url field.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            this.url = url;
            webView.loadUrl(this.url);
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns an empty string until initView has created the web view.
     */
    public String getWebTitle() {
        if (webView != null) {
            return webView.getTitle();
        }
        return "";
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void initView() {
        // The stub must be inflated first, because the empty container looked up below comes from
        // its layout; a ViewStub can be inflated only once, so initView must not run twice on the
        // same view.
        mEmptyViewStub.inflate();
        webView = DensityUtils.getInstance().obtainWebView(getParentActivity(), title);
        // addView throws if the child already has a parent, so any existing parent is cleared
        // first; index 0 keeps the web view beneath the empty container.
        mRootLayout.removeView(webView);
        removeFromParent(webView);
        mRootLayout.addView(webView, 0);
        emptyContainer = (FrameLayout) mRootLayout.findViewById(com.ralvadex.news.R.id.carmodel_fl_empty_container);
        loading = Loading.create(getParentActivity(), emptyContainer);
        loading.setReloadListener(this);
        // The parent must be a NewsIndexFragment, or this cast throws; with no parent fragment it
        // stays null, which showContent and showError check for.
        indexFragment = (NewsIndexFragment) getParentFragment();
        url = getArguments().getString(KEY_URL);
        webView.setListener(new BpWebView.LoadListener() {

            @Override
            public void onLoadSuccess(WebView webView) {
                pageLoaded = true;
                NewsWebViewFragment.this.webView.setTag(true);
                showContent();
            }

            @Override
            public void onLoadFailure(WebView webView) {
                // After any successful load, later failures leave the shown page in place; only
                // onParentRefresh clears pageLoaded.
                if (!pageLoaded) {
                    showError();
                }
            }
        });
    }

    private void removeFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    protected void loadData() {
        startLoading();
        loadUrl(url);
    }

    @Override
    protected void onReload() {
        if (null != mEmptyViewStub) {
            if (pageLoaded) {
                mEmptyViewStub.setVisibility(View.GONE);
            } else {
                startLoading();
                loadUrl(url);
            }
        }
        webView.requestLayout();
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String tabKey) {
        super.onParentRefresh(refreshLayout, tabKey);
        pageLoaded = false;
        loadUrl(url);
    }

    @Override
    public void reload(Loading.Status status) {
        startLoading();
        loadUrl(url);
    }

    /**
     * If loading is still null it is created here, so a load can start before initView has set it
     * up.
     */
    private void startLoading() {
        if (null == loading) {
            loading = Loading.create(getParentActivity(), emptyContainer);
            loading.setReloadListener(this);
        }
        loading.show(Loading.Status.START);
    }

    private void showContent() {
        // After inflation, setting visibility on the ViewStub applies it to the view that was
        // inflated from it.
        if (null != mEmptyViewStub)
            mEmptyViewStub.setVisibility(View.GONE);
        if (null != indexFragment)
            indexFragment.finishRefreshWithData(true);
        if (null != loading)
            loading.show(Loading.Status.SUCCESS);
        if (webView != null)
            webView.requestLayout();
    }

    private void showError() {
        if (null != mEmptyViewStub)
            mEmptyViewStub.setVisibility(View.VISIBLE);
        if (null != indexFragment)
            indexFragment.finishRefreshWithData(false);
        LoadingHelper.showError(loading);
    }
}
