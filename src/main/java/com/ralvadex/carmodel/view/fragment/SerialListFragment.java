/*
 * Shows the car series of one brand in a list inside a loading wrapper, from a request that may
 * answer first from the disk cache and then from the network. onViewCreated reads the arguments
 * written by newInstance, builds the RecyclerView and asks SerialListPresenter for data. The
 * request callbacks filter on requestTag and pass the brand data to showBrands. showBrands builds
 * the adapter, an optional hot-brands header and the click handling on the first result, and
 * refreshes them in place on later ones. The presenter's cache-loaded flag is shared state: it
 * decides whether a failure may replace shown content with the error view.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.SerialListPresenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SerialListAdapter;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.brandlist.HotBrandsView;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;

import java.util.List;

public class SerialListFragment extends BaseCarModelFragment implements Loading.OnReloadListener {
    /**
     * Every request callback compares its tag to this value ignoring case, so results of other
     * requests made through the same presenter are ignored here.
     */
    public final String requestTag = "S_TAG_GET_BRAND_DATA";
    private SerialListAdapter adapter;
    private RecyclerView recyclerView;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private View rootView;
    private Loading loading;
    /**
     * The four fields below come from the arguments bundle in readArguments, under the keys used
     * by newInstance; the entrance value is stored under "en".
     */
    int entrance;
    String masterId;
    String masterName;
    int saleStatus;
    private LayoutInflater inflater;
    private LinearLayoutManager layoutManager;
    /**
     * Flattened series list built by the presenter from the brands; it stays null until the first
     * non-empty result, and the scroll listener checks for that before reporting.
     */
    private List<CarBrandIntroductionBean.BrandsBean.SerialListBean> serialList;
    private View hotBrandsView;
    private int sourceType = 0;//1为听售

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @SuppressLint("ValidFragment")
    public SerialListFragment() {
        super();
    }

    private Unbinder unbinder;

    /**
     * Arguments go into a Bundle rather than fields, so the framework keeps them when it recreates
     * the fragment; readArguments reads back the same keys.
     */
    public static SerialListFragment newInstance(String masterId, String masterName, int entrance, int saleStatus) {
        SerialListFragment fragment = new SerialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("masterId", masterId);
        bundle.putString("masterName", masterName);
        bundle.putInt("en", entrance);
        bundle.putInt("saleStatus", saleStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SerialListPresenter createPresenter() {
        return new SerialListPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_serial_list, container, false);
        // The Unbinder is kept so onDestroy can release the ButterKnife bindings made here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: arguments must be read before the request uses them, and initViews
        // must create loading before the request callbacks call it.
        inflater = LayoutInflater.from(activity);
        readArguments();
        initViews();
        requestBrandData();
    }

    private void readArguments() {
        masterId = getArguments().getString("masterId");
        masterName = getArguments().getString("masterName");
        entrance = getArguments().getInt("en");
        saleStatus = getArguments().getInt("saleStatus");
    }

    private void initViews() {
        // The RecyclerView is built in code and added to this frame, and Loading is created on the
        // same frame so its start, error and empty states cover the list.
        FrameLayout contentLayout = (FrameLayout) rootView.findViewById(R.id.carmodel_content);
        loading = Loading.create(activity, contentLayout);
        loading.setReloadListener(this);
        recyclerView = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible rows are reported only once scrolling settles, not on every frame.
                // Positions come from the RecyclerView's adapter, which is headerFooterWrapper, so
                // a hot-brands header row counts toward them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && SerialListFragment.this.layoutManager != null) {
                    int first = SerialListFragment.this.layoutManager.findFirstVisibleItemPosition();
                    int last = SerialListFragment.this.layoutManager.findLastVisibleItemPosition();
                    if (presenter != null && serialList != null) {
                        ((SerialListPresenter) presenter).reportVisibleItems(serialList, first, last);
                    }
                }
            }
        });
        contentLayout.addView(recyclerView);
    }

    private void requestBrandData() {
        ((SerialListPresenter) presenter).loadBrandData(requestTag, StrUtils.orEmpty(masterId),
                StrUtils.orEmpty(masterName), entrance, saleStatus,
                com.ralvadex.libcommon.tools.ContextTools.of(activity), this);
    }

    @Override
    public void onRequestStart(String tag) {
        // equalsIgnoreCase also handles a null tag, returning false, so a null tag is ignored
        // here.
        if (requestTag.equalsIgnoreCase(tag)) {
            loading.show(Loading.Status.START);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestSuccess(String tag, Object response) {
        if (requestTag.equalsIgnoreCase(tag)) {
            // Success is shown before the response is checked, so only the error branch below or
            // showBrands's empty state can replace it.
            loading.show(Loading.Status.SUCCESS);
            if (response == null) {
                // A null response shows the error view only when nothing from the disk cache has
                // been shown, so cached content is never hidden by it.
                if (!((SerialListPresenter) presenter).isCacheLoaded()) {
                    loading.show(Loading.Status.ERROR,"网络错误","重试");
                    return;
                }
                return;
            }
            // A disk-cache result and a network result can both arrive for one request. The disk
            // one sets the presenter's cache flag, and the network one redraws over it through
            // showBrands's update branch.
            if (response instanceof CacheResult
                    && ((CacheResult) response).getFrom() == ResultFrom.Disk) {
                CacheResult<HttpResult<CarBrandIntroductionBean>> cacheResult = (CacheResult<HttpResult<CarBrandIntroductionBean>>) response;
                HttpResult<CarBrandIntroductionBean> result = cacheResult.getData();
                if (result == null || result.data == null) {
                    return;
                }
                if (result.data instanceof CarBrandIntroductionBean) {
                    ((SerialListPresenter) presenter).setCacheLoaded(true);
                    CarBrandIntroductionBean data = result.data;
                    loading.show(Loading.Status.SUCCESS);
                    showBrands(data);
                }
            } else if (response instanceof CacheResult
                    && ((CacheResult) response).getFrom() == ResultFrom.Remote) {
                CacheResult<HttpResult<CarBrandIntroductionBean>> cacheResult = (CacheResult<HttpResult<CarBrandIntroductionBean>>) response;
                HttpResult<CarBrandIntroductionBean> result = cacheResult.getData();
                if (result == null || result.data == null) {
                    return;
                }
                if (result.data instanceof CarBrandIntroductionBean) {
                    CarBrandIntroductionBean data = result.data;
                    loading.show(Loading.Status.SUCCESS);
                    showBrands(data);
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        if (requestTag.equalsIgnoreCase(tag)) {
            // Same rule as for a null response: the error view with its retry button appears only
            // if no cached data is on screen.
            if (!((SerialListPresenter) presenter).isCacheLoaded()) {
                loading.show(Loading.Status.ERROR,"网络错误","重试");
            }
        }
    }

    /**
     * Chooses between three outcomes: the empty state when brands or the flattened series list is
     * null or empty, a first build of the adapter and header, or an in-place refresh of both.
     */
    private void showBrands(CarBrandIntroductionBean data) {
        if (data.getBrands() == null || data.getBrands().size() == 0) {
            loading.show(Loading.Status.EMPTY, "暂无数据", "");
            return;
        }
        List<CarBrandIntroductionBean.BrandsBean> brands = data.getBrands();
        // The presenter turns the brand list into the flat series list the adapter shows. The
        // field is replaced on every call, so the scroll listener always reports against the
        // latest list.
        this.serialList = ((SerialListPresenter) presenter).getSerialList(brands);
        if (this.serialList == null || this.serialList.size() == 0) {
            loading.show(Loading.Status.EMPTY, "暂无数据", "");
            return;
        }

        // A null adapter means this is the first non-empty result. Later results, such as the
        // network answer after the disk cache, take the else branch and reuse the adapter and
        // wrapper.
        if (adapter == null) {
            this.adapter = new SerialListAdapter(activity, this.serialList);
            this.adapter.setOnSerialClickListener(new SerialListAdapter.OnSerialClickListener() {
                @Override
                public void onSerialClick(CarBrandIntroductionBean.BrandsBean.SerialListBean bean) {
                    // A source type of 1 sends the click to a different tracking call; every other
                    // value uses trackCarClick. Both pass the serial id as a string.
                    if (sourceType == 1) {
                        EventorUtils2.trackClickRegionRefType("tingshou", bean.getSerialId() + "", "car_model");
                    } else {
                        EventorUtils2.trackCarClick(bean.getSerialId() + "", "car_model");
                    }
                    startActivity(CarModelIntroduceActivity.newIntent(activity, bean.getSerialId() + "", bean.getSerialName()));
                }
            });
            // The wrapper lets the hot-brands view sit above the series rows, and the RecyclerView
            // is given the wrapper, not the bare adapter.
            headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
            List<CarBrandIntroductionBean.HotBrandsBean> hotBrands = data.getHotBrands();
            if (hotBrands != null && hotBrands.size() != 0) {
                hotBrandsView = inflater.inflate(R.layout.carmodel_hot_brands, recyclerView, false);
                HotBrandsView hotBrandView = (HotBrandsView) hotBrandsView.findViewById(R.id.carmodel_hot_brands);
                hotBrandView.setDataToView(hotBrands);
                headerFooterWrapper.addHeaderView(hotBrandsView);
                ((SerialListPresenter) presenter).onHotBrandsShown(hotBrands);
            }
            recyclerView.setAdapter(headerFooterWrapper);
        } else {
            List<CarBrandIntroductionBean.HotBrandsBean> hotBrands = data.getHotBrands();
            if (hotBrands != null && hotBrands.size() != 0) {
                hotBrandsView = inflater.inflate(R.layout.carmodel_hot_brands, recyclerView, false);
                HotBrandsView hotBrandView = (HotBrandsView) hotBrandsView.findViewById(R.id.carmodel_hot_brands);
                hotBrandView.setDataToView(hotBrands);
                // The header is added only if the wrapper has none yet, so repeated results do not
                // stack a second hot-brands header.
                if (headerFooterWrapper.getHeadersCount() == 0) {
                    headerFooterWrapper.addHeaderView(hotBrandsView);
                }
                ((SerialListPresenter) presenter).onHotBrandsShown(hotBrands);
            }
            adapter.setSerials(serialList);
            // The wrapper is notified rather than the inner adapter because the RecyclerView
            // observes the wrapper.
            headerFooterWrapper.notifyDataSetChanged();
        }
        // Reports rows 0 to 10 as seen right after loading, since no scroll event has produced a
        // real range yet.
        if (presenter != null && serialList != null) {
            ((SerialListPresenter) presenter).reportVisibleItems(serialList, 0, 10);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only the error state retries the request; the empty state does nothing on reload.
        if (status == Loading.Status.ERROR) {
            requestBrandData();
        } else if (status == Loading.Status.EMPTY) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
