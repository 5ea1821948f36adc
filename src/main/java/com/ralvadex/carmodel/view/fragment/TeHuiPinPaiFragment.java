/*
 * Lazy-loaded fragment that shows a web page from a url argument inside a pull-to-refresh layout.
 * onCreateView inflates and binds the views. onViewCreated turns off load-more, reads the url,
 * loads it if nothing is shown yet, and installs a listener that ends the refresh when a load
 * succeeds or fails. Pulling to refresh reloads the same url, and leaving the user's view hides
 * the soft keyboard. The lazy-load hooks and request callbacks are empty.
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

public class TeHuiPinPaiFragment extends BaseLazyFragment implements OnRefreshListener {

    @BindView(R.id.carmodel_refresh_view)
    BPRefreshLayout mRefreshView;
    @BindView(R.id.carmdoel_usedcar_webview)
    HomeWebView mBpWebView;
    private Unbinder unbinder;
    private String url;
    /**
     * The title comes from FragmentEvent, keyed by this class's simple name, and the parent
     * fragment starts out as not selected.
     */
    public TeHuiPinPaiFragment(){
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }
    public static TeHuiPinPaiFragment newInstance(String url){
        TeHuiPinPaiFragment fragment = new TeHuiPinPaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadInitialData() {

    }

    @Override
    public void loadLazyData() {

    }

    @Override
    public void reloadData() {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // If inflating or binding throws, the stack trace is printed and the base class's view is
        // returned instead; unbinder and the bound fields may then stay null.
        try {
            view = inflater.inflate(R.layout.carmodel_fragment_home_used_car, container, false);
            unbinder = ButterKnife.bind(this, view);
        }catch (Exception e){
            e.printStackTrace();
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops here when binding did not fill the views, so none of the setup below runs against
        // null fields.
        if (mRefreshView == null || mBpWebView == null)
            return;

        mRefreshView.initRefreshViews();
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setEnableLoadmore(false);
        url = getArguments().getString("url");
        loadUrl();
        // Both outcomes call finishRefresh, so the refresh indicator stops whether or not the page
        // loads. The null checks cover callbacks that arrive after unbind has cleared the field.
        mBpWebView.setListener(new BpWebView.LoadListener() {
            @Override
            public void onLoadSuccess(WebView view) {
                if (mRefreshView != null)
                    mRefreshView.finishRefresh();
            }

            @Override
            public void onLoadFailure(WebView view) {
                if (mRefreshView != null)
                    mRefreshView.finishRefresh();
            }
        });
    }

    @Override
    public void showed() {
        setTitleBack(getResources().getColor(R.color.carmodel_c_FFFFFF), true);
    }

    public void loadUrl() {
        // A load happens only while the web view reports an empty url, so a second call after a
        // page is shown does not reload it.
        if (mBpWebView != null && StringUtils.isEmpty(mBpWebView.getUrl())) {
            mBpWebView.loadPage(url);
        }
    }

    /**
     * Every call builds a fresh presenter, and getPresenter and createPresenter both delegate
     * here, so they never hand back the same instance.
     */
    public LazyFragmentPresenter newPresenter() {
        return new LazyFragmentPresenter(this);
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable error) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only when the fragment becomes invisible, and only while its activity exists and is not
        // finishing, is the keyboard hidden so that it does not stay open over another page.
        if (!isVisibleToUser) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                CommonUtils.hideKeyboardFromFocus(getActivity());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check is needed because unbinder stays null when onCreateView fell back after an
        // exception. Unbinding nulls the view fields that the load listener tests.
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Unlike loadUrl, this reloads even when a page is already shown; it does nothing when the
        // url is empty or the web view is gone.
        if (!StringUtils.isEmpty(url) && mBpWebView != null) {
            mBpWebView.loadPage(url);
        }
    }
}
