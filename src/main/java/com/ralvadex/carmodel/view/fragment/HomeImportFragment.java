/*
 * Shows the imported-car home tab: a RecyclerView whose adapter is a header wrapper around a brand
 * list with two inflated header rows, plus pull-to-refresh, a loading overlay and a letter index
 * bar. Requests go through the presenter under two string tags. The shared callback
 * onRequestSuccess routes each CacheResult by tag to a handler that unpacks an HttpResult with
 * status 1 and fills either the headers or the list. Views must be bound and built in onCreateView
 * and initViews before loadData runs, because the handlers write into the adapters and header
 * views. Failures stop the refresh, and show a retry page only while neither presenter flag is
 * set.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.ImportBrandPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ImportBrandListAdapter;
import com.ralvadex.carmodel.bean.ImportBrandBean;
import com.ralvadex.carmodel.bean.ImportBrandGroupBean;
import com.ralvadex.carmodel.bean.ImportHeaderBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.ImportSerialListActivity;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.home.ImportBrandView;
import com.ralvadex.carmodel.widget.home.ImportFeaturedCarView;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 进口车首页
 */

public class HomeImportFragment extends BaseLazyFragment<ImportBrandPresenter>
        implements QuickIndexBar.OnLetterChangeListener, Loading.OnReloadListener, OnRefreshListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * the bound view fields to null.
     */
    private Unbinder unbinder;

    @BindView(R2.id.carmodel_content)
    RecyclerView mRecyclerView;

    @BindView(R2.id.carmodel_refresh_layout)
    BPRefreshLayout mRefreshLayout;

    @BindView(R2.id.carmodel_index_bar)
    QuickIndexBar mQuickIndexBar;

    @BindView(R2.id.carmodel_parent)
    RelativeLayout mLoadingParent;

    @BindView(R2.id.carmodel_float_tip)
    TextView mFloatText;

    /**
     * Header rows are inflated once in initRecyclerView and kept here so showHeaderData can find
     * the widgets inside them when a response arrives.
     */
    private View brandHeaderView;
    private View featuredHeaderView;

    /**
     * Built from the activity in onCreateView and used by initRecyclerView, so onCreateView must
     * run before initViews.
     */
    private LayoutInflater inflater;

    /**
     * Request tags passed to the presenter and matched in onRequestSuccess; being constant
     * variables lets the switch use them as case labels.
     */
    private final String headerTag = "TAG_HEADER_DATA";
    private final String brandListTag = "TAG_BRAND_LIST";

    private LinearLayoutManager layoutManager;
    private ImportBrandListAdapter brandAdapter;
    private HeaderAndFooterWrapper headerAdapter;
    private Loading loadingView;
    /**
     * Shared list given to the brand adapter at construction and refilled by the presenter in
     * showBrandList, so the adapter and the index titles read the same data.
     */
    private List<ImportBrandBean> brandGroups = new ArrayList<>();

    public HomeImportFragment() {
        // The tab title is looked up by this class's simple name, so renaming the class changes
        // the key.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    @Override
    public ImportBrandPresenter createPresenter() {
        return createLoader();
    }

    public ImportBrandPresenter createLoader() {
        return new ImportBrandPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_home_import_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.inflater = LayoutInflater.from(activity);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before the first load so the response handlers find the adapters and
        // header rows in place.
        initViews();
        loadData();
    }

    /**
     * 初始化所有视图
     */
    private void initViews() {
        initLoading();
        initRefresh();
        initRecyclerView();
        initQuickIndexBar();
    }

    private void initLoading() {
        // The loading overlay attaches to the bound parent layout, and retry clicks come back
        // through reload.
        loadingView = Loading.create(activity, mLoadingParent);
        loadingView.setReloadListener(this);
    }

    private void initRefresh() {
        mRefreshLayout.initRefreshViews();
        // Only pull-down refresh is used; onRefresh repeats both requests.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);

        brandAdapter = new ImportBrandListAdapter(activity, brandGroups);
        brandAdapter.setListener(new ImportBrandListAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(ImportBrandBean brand) {
                if (brand != null) {
                    String brandId = brand.getBrandId();
                    String brandName = brand.getBrandName();
                    activity.startActivity(ImportSerialListActivity.createIntent(activity, brandId, brandName));
                }
            }
        });

        brandHeaderView = inflater.inflate(R.layout.carmodel_home_import_brand_view, mRecyclerView, false);
        featuredHeaderView = inflater.inflate(R.layout.carmodel_home_import_featured_view, mRecyclerView, false);

        // The wrapper places the two header rows above the brand rows and is the adapter the
        // RecyclerView sees, so its positions differ from the brand adapter's own positions.
        headerAdapter = new HeaderAndFooterWrapper(brandAdapter);
        headerAdapter.addHeaderView(brandHeaderView);
        headerAdapter.addHeaderView(featuredHeaderView);

        mRecyclerView.setAdapter(headerAdapter);
    }

    private void initQuickIndexBar() {
        mQuickIndexBar.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndexBar.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndexBar.setTextSize((int) getResources().getDimension(R.dimen.s13));
        mQuickIndexBar.setOnLetterChangeListener(this);
    }

    /**
     * 网络获取数据
     */
    private void loadData() {
        // Both requests start together with true as the last argument, while onRefresh passes
        // false; results come back through onRequestSuccess or onRequestFail, keyed by tag.
        presenter.loadImportHeader(headerTag, this, true);
        presenter.loadBrandList(brandListTag, this, true);
    }

    /**
     * 显示进口车头部
     */
    private void showHeaderData(ImportHeaderBean headerBean) {
        // A null bean leaves both headers unchanged; each header widget is looked up by id inside
        // its stored row.
        if (headerBean != null) {
            // 刷新进口车品牌
            ImportBrandView importBrandView = (ImportBrandView) brandHeaderView.findViewById(R.id.carmodel_import_brand_view);
            if (importBrandView != null) {
                importBrandView.setDataToView(headerBean.getHotMasterBrands());
            }

            // 刷新热门车型
            ImportFeaturedCarView featuredView = (ImportFeaturedCarView) featuredHeaderView.findViewById(R.id.carmodel_import_featured_car_view);
            if (importBrandView != null) {
                featuredView.setData(headerBean.getHotModels());
            }
        }
    }

    /**
     * 显示品牌列表
     */
    private void showBrandList(List<ImportBrandGroupBean> brandGroupsList) {
        // Null or empty input returns here, before finishRefresh, so such a response neither
        // changes the list nor stops the refresh indicator from this method.
        if (brandGroupsList == null || brandGroupsList.size() == 0) {
            return;
        }

        // The presenter writes the flattened groups into the shared brandGroups list, which then
        // feeds both the adapter and the index bar titles.
        presenter.flattenBrandGroups(brandGroups, brandGroupsList);

        brandAdapter.setBrands(brandGroups);
        // The wrapper is notified because it is the adapter the RecyclerView observes.
        headerAdapter.notifyDataSetChanged();

        mRefreshLayout.finishRefresh();
        mQuickIndexBar.setVisibility(View.VISIBLE);
        // The index bar stays hidden until a non-empty list arrives, then shows titles derived
        // from the flattened list.
        mQuickIndexBar.setLetterArr(presenter.getGroupTitles(brandGroups));
    }

    @Override
    public void loadInitialData() {

    }

    @Override
    public void loadLazyData() {
        loadData();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The success state is shown for every successful callback, before the tag or the result
        // type is checked.
        loadingView.show(Loading.Status.SUCCESS);

        // Results with any other tag, or whose result is not a CacheResult, are ignored after the
        // success state is shown.
        switch (tag) {
            case headerTag:
                if (result instanceof CacheResult) {
                    handleHeaderResponse((CacheResult) result);
                }
                break;

            case brandListTag:
                if (result instanceof CacheResult) {
                    handleBrandResponse((CacheResult) result);
                }
                break;
        }
    }

    /**
     * 处理进口车头部信息
     */
    private void handleHeaderResponse(CacheResult headerResult) {
        // Only an HttpResult with status 1 whose data is an ImportHeaderBean reaches the header
        // views; anything else is dropped without changing the loading state.
        final Object resultData = headerResult.getData();
        if (resultData instanceof HttpResult) {
            HttpResult result = (HttpResult) resultData;
            if (result.status == 1) {
                final Object object = result.data;
                if (object instanceof ImportHeaderBean) {
                    if (presenter != null) {
                        // Sets a presenter flag that onRequestFail reads when deciding whether to
                        // show the error page.
                        presenter.brandsLoaded = true;
                    }
                    showHeaderData((ImportHeaderBean) object);
                }
            }
        }
    }

    /**
     * 处理进口车品牌列表
     */
    private void handleBrandResponse(CacheResult brandsResult) {
        final Object resultData = brandsResult.getData();
        if (resultData instanceof HttpResult) {
            HttpResult result = (HttpResult) resultData;
            if (result.status == 1) {
                final Object object = result.data;
                // The data is accepted if its runtime class is ArrayList; its elements are not
                // checked, so the cast to a list of ImportBrandGroupBean is unchecked.
                if (object instanceof ArrayList) {
                    if (presenter != null) {
                        presenter.headerLoaded = true;
                    }
                    showBrandList((List<ImportBrandGroupBean>) object);
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // The refresh indicator stops on any failure, but the full-page error with retry appears
        // only when neither presenter flag has been set by a successful response, so a later
        // failure keeps data already shown.
        mRefreshLayout.finishRefresh();
        if (presenter != null) {
            if (!presenter.headerLoaded && !presenter.brandsLoaded) {
                loadingView.show(Loading.Status.ERROR, "网络错误", "点击重试");
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadImportHeader(headerTag, this, false);
        presenter.loadBrandList(brandListTag, this, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLetterChanged(String letter) {
        mFloatText.setVisibility(View.VISIBLE);
        mFloatText.setText(letter);

        // The special top entry scrolls to wrapper position 0, the first header row; any other
        // entry is mapped through the brand adapter by its first character.
        if ("热".equals(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            // Example: if the adapter returns 5, the list scrolls to wrapper position 6; a result
            // of 0 or less leaves the list where it is.
            int position = brandAdapter.getPositionForInitial(letter.charAt(0));
            if (position > 0 && layoutManager != null) {
                // 需要将HeaderView偏移进去
                layoutManager.scrollToPositionWithOffset(position + 1, 0);
            }
        }
    }

    @Override
    public void onTouchReleased() {
        // Hides the floating letter that onLetterChanged showed, once the touch on the bar ends.
        mFloatText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the error state restarts loading: it shows the start state and repeats
        // both requests.
        if (status == Loading.Status.ERROR) {
            loadingView.show(Loading.Status.START);
            loadData();
        }
    }
}
