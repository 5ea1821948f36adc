/*
 * Shows a web page in a HomeWebView inside a pull-to-refresh layout, with the URL taken from the
 * fragment arguments. onViewCreated sets up refresh with load-more off, loads the page once, and
 * installs a load listener that stops the refresh indicator whether the page loads or fails. A
 * pull-down reloads the same URL. The lazy-loading and request callbacks are left empty, and the
 * view bindings are released in onDestroyView.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.LazyFragmentPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.widget.home.HomeWebView;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeAutoShowFragment extends BaseLazyFragment implements OnRefreshListener {

    @BindView(R2.id.carmodel_refresh_view)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.carmdoel_usedcar_webview)
    HomeWebView mBpWebView;
    private Unbinder unbinder;
    private String url;

    @Override
    public Object getPresenter() {
        return createLazyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createLazyPresenter();
    }

    /**
     * The title is looked up in FragmentEvent using this class's simple name as the key.
     */
    public HomeAutoShowFragment() {
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    /**
     * The URL is stored under "url", and onViewCreated reads it back, so the fragment needs these
     * arguments.
     */
    public static HomeAutoShowFragment newInstance(String url) {
        HomeAutoShowFragment fragment = new HomeAutoShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LazyFragmentPresenter createLazyPresenter() {
        return new LazyFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflating or binding throws, the stack trace is printed and the base class view is
        // returned instead.
        try {
            View view = inflater.inflate(R.layout.carmodel_fragment_home_used_car, container, false);
            unbinder = ButterKnife.bind(this, view);
            return view;

        } catch (Exception e) {
            e.printStackTrace();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView.initRefreshViews();
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setEnableLoadmore(false);
        // url must be set before loadUrl, which reads the field.
        url = getArguments().getString("url");
        loadUrl();
        mBpWebView.setListener(new BpWebView.LoadListener() {
            @Override
            public void onLoadSuccess(WebView webView) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
            }

            @Override
            public void onLoadFailure(WebView webView) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
            }
        });
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void loadLazyData() {
    }

    /**
     * Sets the title background to the carmodel_c_FFFFFF color each time the fragment is shown.
     */
    @Override
    public void showed() {
        setTitleBack(getResources().getColor(R.color.carmodel_c_FFFFFF), true);
    }

    @Override
    public void reloadData() {
    }

    /**
     * Loads only while the WebView has no URL yet, so repeated calls keep the current page;
     * onRefresh calls loadPage directly to force a reload.
     */
    public void loadUrl() {
        if (mBpWebView != null && StringUtils.isEmpty(mBpWebView.getUrl())) {
            mBpWebView.loadPage(url);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object t) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    /**
     * Hides the soft keyboard when the fragment stops being visible, as long as its activity
     * exists and is not finishing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && getActivity() != null
                && !getActivity().isFinishing())
            CommonUtils.hideKeyboardFromFocus(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the null check covers a view that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With an empty url or no WebView, a pull-down starts no load.
        if (!StringUtils.isEmpty(url) && mBpWebView != null) {
            mBpWebView.loadPage(url);
        }
    }
}
