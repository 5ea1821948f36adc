/*
 * Shows an unpaged list of Live5gListBean items with pull-to-refresh, loading it only once the
 * fragment has a view and is visible to the user. rootView is inflated once and reused, and
 * viewCreated keeps initViews from running again when the view is recreated. hasRequested links
 * setUserVisibleHint and onViewCreated so that whichever comes second starts the first load. The
 * full-screen loading state appears only for LIST_TAG requests, so a pull refresh leaves the
 * current rows in place.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.Live5gPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.Live5gAdapter;
import com.ralvadex.carmodel.bean.Live5gListBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class Live5gFragment extends BaseCarModelFragment implements Loading.OnReloadListener, OnRefreshListener {


    /**
     * Used for first loads and retries; only this tag shows the loading overlay in onRequestStart.
     */
    private static final String LIST_TAG = "S_TAG_GET_LIVE_5G_LIST";
    /**
     * Used for pull-to-refresh; handled like LIST_TAG on success but with no start overlay.
     */
    private static final String REFRESH_TAG = "S_TAG_GET_LIVE_5G_LIST_REFRESH";

    @BindView(com.ralvadex.carmodel.R2.id.carmodel_refresh_5g_live)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.carmodel.R2.id.carmodel_container)
    ConstraintLayout mClContent;
    @BindView(com.ralvadex.carmodel.R2.id.carmodel_rcv_5g_live)
    RecyclerView mRcv5gLive;

    Loading loadingView;
    private View rootView;
    private Unbinder unbinder;
    private Live5gAdapter adapter;
    /**
     * Set after the first onViewCreated so views and adapter are set up only once per fragment
     * instance.
     */
    private boolean viewCreated;
    /**
     * True once a list request has been sent or forced by visibility, so the first load is not
     * repeated.
     */
    private boolean hasRequested;

    public Object getPresenterInstance() {
        return createPresenter();
    }

    public AutoCollector getCarModelPresenter() {
        return createPresenter();
    }

    @Override
    public Live5gPresenter createPresenter() {
        return new Live5gPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            // Reused across view recreation, so the same view objects come back and only the
            // binding is redone.
            rootView = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_fragment_live_5g, container, false);
        }
        // Binding runs on every call because onDestroyView unbinds each time.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewCreated) {
            viewCreated = true;
            initViews();
            // Skips the load when setUserVisibleHint already started it; loadData still checks
            // visibility itself.
            if (!hasRequested){
                loadData();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the fragment becoming visible after its view was made while hidden; isAdded keeps
        // it from requesting before attachment.
        if (isAdded() && isVisibleToUser && !hasRequested){
            hasRequested = true;
            loadData();
        }
    }

    private void initViews() {
        loadingView = Loading.create(activity, mClContent);
        loadingView.setReloadListener(this);
        mRefreshLayout.init();
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRcv5gLive.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new Live5gAdapter(activity);
    }

    private void loadData() {
        // When hidden, hasRequested stays false, so a later visible hint will start the load.
        if (getUserVisibleHint()){
            hasRequested = true;
            ((Live5gPresenter) presenter).requestLiveList(LIST_TAG);
        }
    }

    @Override
    public void onRequestStart(String tag) {
        if (LIST_TAG.equals(tag)){
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (LIST_TAG.equals(tag) || REFRESH_TAG.equals(tag)) {
            mRefreshLayout.finishRefresh();
            loadingView.setStatus(Loading.Status.SUCCESS);
            // The data is cast to an ArrayList; if the cast fails, the trace is printed and the
            // old rows stay cleared only if showLives ran.
            if (data != null) {
                try {
                    ArrayList<Live5gListBean> beans = (ArrayList<Live5gListBean>) data;
                    showLives(beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showLives(ArrayList<Live5gListBean> data) {
        // The adapter's own list is cleared and refilled in place, so each result fully replaces
        // the previous rows.
        adapter.getBeans().clear();
        if (CollectionUtils.isEmpty(data)) {
            adapter.notifyDataSetChanged();
            loadingView.setStatus(Loading.Status.EMPTY);
        } else {
            adapter.getBeans().addAll(data);
            // The adapter is attached only here, on the first non-empty result, and is reattached
            // with a new layout manager each time.
            mRcv5gLive.setLayoutManager(new LinearLayoutManager(activity));
            mRcv5gLive.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failure, including a refresh, shows the error page with a retry button.
        loadingView.setStatus(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void reload(Loading.Status status) {
        // Rows are cleared before retrying; loadData sends nothing if the fragment is not visible.
        adapter.getBeans().clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh marks the load as done so a later visible hint does not issue a duplicate
        // LIST_TAG request.
        if (getUserVisibleHint()){
            hasRequested = true;
            ((Live5gPresenter) presenter).requestLiveList(REFRESH_TAG);
        }
    }
}
