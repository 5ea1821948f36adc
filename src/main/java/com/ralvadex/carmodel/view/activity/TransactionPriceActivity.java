/*
 * Shows a paged list of series transaction prices under two tabs, hot and sales list, and each tab
 * picks the API name sent to TransactionPricePresenter. onCreate binds the views, builds the tabs,
 * list, refresh footer and loading view, and then asks for page 1. The presenter's start, success
 * and fail callbacks drive the loading view, the mClick overlay and the load-more footer.
 * pageIndex, currentApi and isLoadMore form the shared paging state: a tab change resets to page
 * 1, and load-more continues from the page after the last success. Tapping a priced row, or
 * picking a car through CarSelectorActivity, opens TransactionPriceTicketActivity for that series.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ItemClickListener;
import carmodel.presenter.TransactionPricePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.TransactionPriceAdapter;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(value = "xuanche.transactionprice", title = "车主成交价")
public class TransactionPriceActivity extends BaseCarModelActivity implements OnRefreshLoadmoreListener {

    /**
     * This request code is matched in onActivityResult. SELECT_CAR_PAR_KEY is both sent to the
     * selector and used to read back its JSON result.
     */
    public static final int REQUEST_CAR_SELECT = 1000;
    public static final String SELECT_CAR_PAR_KEY = "selectCarPar";
    /**
     * A page returning fewer than 20 rows, or none, marks load-more as finished.
     */
    private static final int PAGE_SIZE = 20;
    private static final String PRICE_LIST_TAG = "priceList";
    private static final String HOT_API = "drarono.app.carprice.car.hot";
    private static final String SALES_LIST_API = "drarono.app.carprice.car.saleslist";
    private static final int[] TAB_TITLES = new int[] {R.string.carmodel_s_tp_hot, R.string.carmodel_s_tp_must};
    @BindView(R2.id.carmodel_tl_tp_tab)
    TabLayout mTabTl;
    @BindView(R2.id.carmodel_rv_tp_tp_list)
    RecyclerView mTpListRv;
    @BindView(R2.id.carmodel_cl_tp_loading)
    ViewGroup mLoadingContainer;
    @BindView(R2.id.carmodel_refresh_view_tp_refresh)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.carmodel_tv_tp_choice_car)
    TextView mChoiceCarTv;
    @BindView(R2.id.carmodel_view_tp_click)
    View mClick;
    private Unbinder unbinder;
    private Loading loadingView;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TransactionPriceAdapter adapter;
    private int pageIndex = 1;
    private List<TransactionPriceHomeBean> priceList = new ArrayList<>();
    /**
     * Starts on HOT_API to match tab 0, which initView styles as selected.
     */
    private String currentApi = HOT_API;
    /**
     * onLoadmore sets this to true, and only a tab selection or a reload clears it. While it is
     * true, onRequestStart skips the full-screen loading state.
     */
    private boolean isLoadMore = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price);
        setTitleBack(getResources().getColor(R.color.carmodel_c_3377FF), false);
        unbinder = ButterKnife.bind(this);
        initView();
        setupTabs();
        requestPriceList();
    }

    private void requestPriceList() {
        ((TransactionPricePresenter) presenter).loadPriceList(PRICE_LIST_TAG, currentApi, pageIndex);
    }

    private void setupTabs() {
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs are bold at size 24, and unselected tabs revert to 16.
                styleTab(tab, true, 24);
                isLoadMore = false;
                currentApi = tab.getPosition() == 0 ? HOT_API : SALES_LIST_API;
                // Resetting to page 1 makes showPriceList replace the list instead of appending to
                // the previous tab's rows.
                pageIndex = 1;
                requestPriceList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The listener is added after initView has already added the tabs, so the automatic
        // selection of the first tab does not fire it. That is why initView styles tab 0 itself
        // and onCreate makes the first request directly.
        mTabTl.addOnTabSelectedListener(tabSelectedListener);
    }

    private void styleTab(TabLayout.Tab tab, boolean isSelected, int textSize) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null || !(customView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) customView;
        tv.getPaint().setFakeBoldText(isSelected);
        tv.setTextSize(textSize);
    }

    private void initView() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            mTabTl.addTab(mTabTl.newTab().setCustomView(createTabView(i)));
        }
        styleTab(mTabTl.getTabAt(0), true, 24);
        mTpListRv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.initRefreshViews();
        mRefreshView.setEnableLoadmore(true);
        // Only load-more is enabled, so the empty onRefresh is never needed.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
        if (loadingView == null) {
            loadingView = Loading.create(this, mLoadingContainer);
            // A reload resends the current API and pageIndex. After a failure on page 3, pageIndex
            // is still 3, so that same page is retried.
            loadingView.setReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    isLoadMore = false;
                    requestPriceList();
                }
            });
        }
    }

    private View createTabView(int tabIndex) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.carmodel_item_home_tab, mTabTl, false);
        TextView tabTv = (TextView) tabView.findViewById(R.id.carmodel_tv_tab_item);
        tabTv.setText(TAB_TITLES[tabIndex]);
        return tabView;
    }

    public TransactionPricePresenter newPresenter() {
        return new TransactionPricePresenter(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TransactionPriceActivity.class);
    }

    @Override
    public void onRequestStart(String tag) {
        mClick.setVisibility(View.VISIBLE);
        // Load-more requests keep the list visible. Only first loads and reloads show the
        // full-screen START state.
        if (PRICE_LIST_TAG.equals(tag) && !isLoadMore) {
            loadingView.show(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // SUCCESS is shown for any tag before the tag is checked.
        loadingView.show(Loading.Status.SUCCESS);
        mClick.setVisibility(View.GONE);
        if (PRICE_LIST_TAG.equals(tag)) {
            mRefreshView.finishLoadmore();
            showPriceList((ArrayList<TransactionPriceHomeBean>) data);
        }
    }

    /**
     * On page 1, the returned list itself becomes priceList, even when it is null. Later pages
     * append only non-null results. For example, page 1 returns 20 rows, so load-more stays open;
     * page 2 returns 7, so the list grows to 27 and load-more finishes.
     */
    private void showPriceList(List<TransactionPriceHomeBean> dataList) {
        if (pageIndex == 1) {
            priceList = dataList;
        } else if (dataList != null) {
            priceList.addAll(dataList);
        }
        updateLoadmoreState(dataList);
        // A null or empty result after the merge shows EMPTY and leaves the adapter as it was.
        if (priceList == null || priceList.size() < 1) {
            loadingView.show(Loading.Status.EMPTY);
            return;
        }
        if (adapter == null) {
            adapter = new TransactionPriceAdapter(this, priceList);
            mTpListRv.setAdapter(adapter);
        } else {
            adapter.setData(priceList);
        }
        // The listener is set again on every update, and it reads priceList when a row is clicked,
        // so appended rows resolve correctly.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row with no recorded prices only shows a toast and does not open the ticket
                // page.
                if (priceList.get(position).carPriceCount <= 0) {
                    ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                    return;
                }
                int serialId = priceList.get(position).serialId;
                String showName = priceList.get(position).showName;
                openTicket(String.valueOf(serialId), showName);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    private void updateLoadmoreState(List<TransactionPriceHomeBean> dataList) {
        // pageIndex advances only on success, so the next load-more asks for the following page.
        // Failures leave it unchanged.
        pageIndex++;
        if (dataList == null || dataList.size() < PAGE_SIZE) {
            mRefreshView.setLoadmoreFinished(true);
        } else {
            mRefreshView.setLoadmoreFinished(false);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        YLog.error("sss fail ", tag);
        loadingView.show(Loading.Status.FAILURE);
        // Finishing load-more here stops the footer spinner. The loading view shows FAILURE, and
        // its reload retries the page that failed.
        mRefreshView.finishLoadmore(true);
        mClick.setVisibility(View.GONE);
    }

    @OnClick({R2.id.carmodel_iv_tp_back, R2.id.carmodel_tv_tp_choice_car, R2.id.carmodel_iv_tp_add})
    public void onViewClick(View viewId) {
        int id = viewId.getId();
        if (id == R.id.carmodel_iv_tp_back) {
            finish();
        } else if (id == R.id.carmodel_tv_tp_choice_car) {
            // The selector's result returns through onActivityResult as JSON stored under
            // SELECT_CAR_PAR_KEY.
            startActivityForResult(CarSelectorActivity.createIntent(this, "", SELECT_CAR_PAR_KEY, 2, 1, 1), REQUEST_CAR_SELECT);
        } else if (id == R.id.carmodel_iv_tp_add) {
            ToastUtils.show("该功能暂未开放");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAR_SELECT) {
            if (data == null) {
                return;
            }
            String stringExtra = data.getStringExtra(SELECT_CAR_PAR_KEY);
            // The JSON string is parsed into a Serial, and its ID and alias name open the same
            // ticket page that a row tap opens.
            Serial serial = GsonProvider.getGson().fromJson(stringExtra, Serial.class);
            openTicket(serial.getSerialID(), serial.getAliasName());
        }
    }

    private void openTicket(String serialId, String serialName) {
        startActivity(TransactionPriceTicketActivity.createIntent(this, serialId, serialName, "", ""));
    }

    @Override
    protected void onDestroy() {
        // The tab listener is removed and the views are unbound before the base class tears down.
        if (tabSelectedListener != null && mTabTl != null) {
            mTabTl.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No page reset happens here: pageIndex was already advanced by the last successful load.
        isLoadMore = true;
        requestPriceList();
    }
}
