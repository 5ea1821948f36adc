/*
 * Shows a screen of newly launched cars split into month tabs, with one extra leading tab for
 * upcoming models. onCreate binds views, shows the loading state and asks CarModelPresenter for
 * the month list. The result arrives in onRequestSuccess as a CacheResult from either the disk
 * cache or the network. handleCacheResult records the copy it displays in diskData or remoteData
 * so the other copy can be skipped. showMonthData then builds one fragment per month plus the
 * leading one in setupPager, and setupTabs labels each tab. Failures and empty data switch the
 * Loading view, whose reload callback repeats the same request.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarModelPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.MarketNewCarPagerAdapter;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.MarKetNewCarFragment;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche.newcaronmarket", desc = "上市新车")
public class MarketCarActivity extends BaseCarModelActivity implements TabLayout.OnTabSelectedListener, Loading.OnReloadListener {

    /**
     * Tag passed with the month request and matched in onRequestSuccess and onRequestFail to pick
     * the handler.
     */
    private static final String TAG_MARKET_NEW_CAR_MONTH = "S_TAG_MARKET_NEW_CAR_MONTH";

    private Unbinder unbinder;

    /**
     * Assigned by ButterKnife.bind in onCreate and cleared by unbinder.unbind in onDestroy.
     */
    @BindView(2131493784)
    TabLayout mIndicator;
    @BindView(2131494005)
    ViewPager mNewcarContent;
    @BindView(2131493506)
    LinearLayout mLlContent;

    /**
     * Year of the most recent tab whose year label was shown; setupTabs uses it to hide repeated
     * year labels on adjacent tabs.
     */
    private int currentYear;
    private MarketNewCarPagerAdapter pagerAdapter;

    /**
     * Filter passed to the leading fragment. Neither field is reassigned in this class.
     */
    private String selectedYear = "0";
    private String selectedMonth = "0";

    private Loading loading;

    /**
     * monthBeans only grows: showMonthData appends to it. fragments holds pages in tab order.
     */
    private List<MarketNewCarMonthBean> monthBeans = new ArrayList<>();
    private List<BaseCarModelFragment> fragments = new ArrayList<>();

    /**
     * Set to the list that was actually shown, from the disk cache or the network. Each stays null
     * until its source is displayed, and handleCacheResult and onRequestFail read them to decide
     * what to do next.
     */
    private Object diskData;
    private Object remoteData;

    /**
     * Each call builds a new CarModelPresenter for this activity instead of returning a stored
     * one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public CarModelPresenter newPresenter() {
        return new CarModelPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_market_new_car);
        // Views must be bound before initLoading, because Loading.create receives mLlContent and
        // would get null otherwise.
        unbinder = ButterKnife.bind(this);
        initLoading();
        initTitle();
        ((CarModelPresenter) presenter).requestNewCarMonths(TAG_MARKET_NEW_CAR_MONTH);
    }

    private void initLoading() {
        loading = Loading.create(this, mLlContent);
        loading.setReloadListener(this);
        // START keeps the loading state up until a success, empty or error state replaces it.
        loading.show(Loading.Status.START);
    }

    private void initTitle() {
        titleStyle().titleBar().setTitle("上市新车");
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Only the month tag is handled; any other tag is ignored.
        switch (tag) {
            case TAG_MARKET_NEW_CAR_MONTH:
                handleCacheResult(object);
                break;
        }
    }

    /**
     * Unwraps CacheResult, then HttpResult, then the data list. A payload that is not an
     * HttpResult shows EMPTY. A status other than 1, or data that is not a List, changes nothing,
     * so the current loading state stays.
     */
    private void handleCacheResult(Object o) {
        CacheResult cacheResult = (CacheResult) o;
        ResultFrom from = cacheResult.getFrom();
        Object data = cacheResult.getData();
        if (data != null && data instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) data;
            if (1 == httpResult.status) {
                data = httpResult.data;
                if (data != null && data instanceof List) {
                    // Example: if the disk cache answers first with a non-empty list, diskData is
                    // set and shown, and the later network result is skipped. If the network
                    // answers first, remoteData is set and the disk result is skipped. An empty
                    // disk list is never stored, so the network result can still show.
                    switch (from) {
                        case Remote:
                            if (diskData == null) { // 如果缓存没数据，才显示，否则就相当于下了2次，显示了2次
                                remoteData = data;
                                showMonthData(data);
                            }
                            break;
                        case Disk:
                            if (remoteData == null && !((List) data).isEmpty()) { // 当网络数据没回来时，显示缓存数据，否则不理缓存数据
                                diskData = data;
                                showMonthData(data);
                            }
                            break;
                    }
                }
            }
        } else {
            loading.show(Loading.Status.EMPTY);
        }
    }

    /**
     * Appends the list to monthBeans rather than replacing it, then builds the pages from the
     * whole list.
     */
    private void showMonthData(Object data) {
        if (data != null) {
            List<MarketNewCarMonthBean> data1 = (List) data;
            // An empty list returns early. The loading view shows the empty state, and setupTabs
            // never runs on an empty list.
            if (data1 == null || data1.size() == 0) {
                loading.show(Loading.Status.EMPTY);
                return;
            }
            loading.show(Loading.Status.SUCCESS);
            MarketCarActivity.this.monthBeans.addAll(data1);
            setupPager();
        }
    }

    /**
     * Shows the error state only when no cached months are on screen; otherwise the failure is
     * silent.
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_MARKET_NEW_CAR_MONTH:
                if (diskData == null) {
                    loading.show(Loading.Status.ERROR);
                }
                break;
        }
    }

    /**
     * Builds fragments in tab order: index 0 is the leading fragment, followed by one per non-null
     * month bean in list order. Example: beans for months A and B give fragments [lead, A, B],
     * which means three pages.
     */
    private void setupPager() {
        for (MarketNewCarMonthBean bean : monthBeans) {
            if (bean != null) {
                MarKetNewCarFragment fragment = new MarKetNewCarFragment();
                fragment.setFilter(bean.getYear() + "", bean.getMonth() + "");
                fragments.add(fragment);
            }
        }
        MarKetNewCarFragment fragment = new MarKetNewCarFragment();
        fragment.setFilter(selectedYear, selectedMonth);
        // Inserted at index 0 after the loop, so the month fragments sit at 1..n. This matches
        // setupTabs, which labels tab i+1 from monthBeans.get(i).
        fragments.add(0, fragment);

        // The first call creates the adapter; later calls give it the list and notify it of the
        // change.
        if (pagerAdapter == null) {
            pagerAdapter = new MarketNewCarPagerAdapter(getSupportFragmentManager(), fragments);
            mNewcarContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
        }
        mNewcarContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the leading upcoming tab; selecting it records a click event under
                // this key.
                if (position == 0) {
                    EventorUtils2.trackClick("jijiangshangshi");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setupWithViewPager creates one tab per adapter page, so the tabs exist before setupTabs
        // fetches them by index.
        mIndicator.setupWithViewPager(mNewcarContent);
        setupTabs();
        // Keeps up to six pages on each side of the current page alive instead of destroying them.
        mNewcarContent.setOffscreenPageLimit(6);
    }

    /**
     * Takes the first bean's year for the leading tab. The loop runs size+1 times: indices
     * 0..size-1 label month tabs 1..size, and the last pass labels tab 0. A month tab shows its
     * year only when the year differs from currentYear, so months in years Y, Y, Y+1 get hidden,
     * hidden, visible.
     */
    private void setupTabs() {
        MarketNewCarMonthBean firstBean = monthBeans.get(0);
        int year = firstBean.getYear();
        currentYear = year;
        for (int i = 0; i <= monthBeans.size(); i++) {
            if (i == monthBeans.size()) { // 最后一次循环设置第0个Tab，显示即将上市
                TabLayout.Tab tabAt = mIndicator.getTabAt(0);
                tabAt = tabAt.setCustomView(R.layout.carmodel_item_market_new_car_tab);

                TextView tvYear = (TextView) tabAt.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView tvMonth = (TextView) tabAt.getCustomView().findViewById(R.id.carmodel_tab_month);
                tvYear.setText(String.format("%s年", String.valueOf(year)));
                tvMonth.setText("即将上市");
                currentYear = year;
                tvYear.setVisibility(View.VISIBLE);
                // The leading tab starts bold and dark. Month tabs get that style only through
                // onTabSelected.
                tvMonth.getPaint().setFakeBoldText(true);
                tvMonth.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            } else {
                MarketNewCarMonthBean bean = monthBeans.get(i);
                TabLayout.Tab tabAt = mIndicator.getTabAt(i + 1);
                tabAt = tabAt.setCustomView(R.layout.carmodel_item_market_new_car_tab);

                TextView tvYear = (TextView) tabAt.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView tvMonth = (TextView) tabAt.getCustomView().findViewById(R.id.carmodel_tab_month);
                tvYear.setText(String.format("%s年", String.valueOf(bean.getYear())));
                tvMonth.setText(String.format("%s月", String.valueOf(bean.getMonth())));
                if (currentYear != bean.getYear()) {
                    currentYear = bean.getYear();
                    tvYear.setVisibility(View.VISIBLE);
                } else {
                    tvYear.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The listener is added before select, so selecting tab 1 calls onTabUnselected for the
        // tab that was selected before and onTabSelected for tab 1. As a result, the first month
        // tab is selected at start.
        mIndicator.addOnTabSelectedListener(this);
        TabLayout.Tab firstTab = mIndicator.getTabAt(1);
        firstTab.select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Needs the custom view set in setupTabs; a tab without one would make getCustomView
        // return null here.
        TextView tvMonth = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        tvMonth.getPaint().setFakeBoldText(true);
        tvMonth.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvMonth = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        tvMonth.getPaint().setFakeBoldText(false);
        tvMonth.setTextColor(getResources().getColor(R.color.carmodel_c_A7A7A7));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Called from the Loading view's retry. It repeats the month request with the same tag, so the
     * results pass through handleCacheResult again under the same disk/network rules.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarModelPresenter) presenter).requestNewCarMonths(TAG_MARKET_NEW_CAR_MONTH);
    }
}
