/*
 * Lets the user pick dealers for a car series from two lists in a ViewPager, mirrored by a tab
 * indicator: a default list and a second list that depends on location permission. onCreate reads
 * the series, car, city, filter key, preselected dealers (as JSON) and starting tab from the
 * intent. It then loads a remote config whose low-price settings feed the lists, and the pages are
 * built once that load ends, whether it succeeds or fails. Leaving through the title bar or the
 * back button returns the current page's selected dealers as JSON under the filter key, together
 * with the current tab.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.DealerSelectPresenter;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.PermissionHelper;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.DealerListAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.clues.widget.DealerSelectListView;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DealerSelectActivity extends BaseCluesActivity implements ViewPager.OnPageChangeListener, DealerListAdapter.OnDealerClickListener, OnTabSelectedListener {
    String serialId;
    String serialName;
    String filterKey;
    String carId;
    String cityId;
    /**
     * Preselected dealers decoded in readIntentExtras. This becomes null if the "selectDealer"
     * extra is missing, since Gson returns null for null input.
     */
    List<GetVendorListBean> dealers = new ArrayList();
    private BpTabIndicator tabIndicator;
    private CarModelNotDragViewPager viewPager;
    private List<DealerSelectListView> listViews=new ArrayList<>();

    private int tabIndex = 0;
    /**
     * These defaults stay in place when the config has no low-price info or fails to load.
     */
    private int lowPriceCount = 3;
    private boolean localCity = false;
    private boolean showTips = false;
    /**
     * Guards initPages so the pages are built at most once.
     */
    private boolean dealersLoaded = false;

    @Override
    public BasePresenter createPresenter() {
        return createDealerSelectPresenter();
    }

    @Override
    public Object getPresenter() {
        return createDealerSelectPresenter();
    }

    /**
     * The dealers argument is a JSON array of GetVendorListBean. filterKey travels as the "key"
     * extra and later names the result extra.
     */
    public static Intent createIntent(Context context, String serialId, @NonNull String serialName, @NonNull String carId, @NonNull String cityId, @NonNull String filterKey, @NonNull String dealers, int tabIndex) {
        Intent intent = new Intent(context, DealerSelectActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("key", filterKey);
        intent.putExtra("selectDealer", dealers);
        intent.putExtra("tabIndex", tabIndex);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_dealer_select);
        ButterKnife.bind(this);
        // Extras must be read before loadData, because initPages passes cityId, carId, serialName
        // and dealers to the list views.
        readIntentExtras();
        setupTitleBar();
        loadData();
    }

    private void setupTitleBar() {
        titleStyle().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
                finish();
            }
        });
    }

    /**
     * When no page exists yet, getSelectedDealers returns null and Gson writes the string "null"
     * as the result.
     */
    private void setResultData() {
        Intent intent = new Intent();
        Gson gson = GsonProvider.get();
        String json = gson.toJson(getSelectedDealers());
        intent.putExtra(filterKey, json);
        intent.putExtra("tabIndex", tabIndex);
        setResult(Activity.RESULT_OK, intent);
    }


    private List<GetVendorListBean> getSelectedDealers() {

        // Before initPages runs, listViews is empty, so the size check yields null instead of an
        // index error.
        int curPage = getViewPager().getCurrentItem();
        DealerSelectListView listView = listViews.size() > curPage ? listViews.get(curPage) : null;
        return listView != null ? listView.getSelectedList() : null;
    }

    @Override
    public void onBackPressed() {
        setResultData();
        finish();
    }

    private void readIntentExtras() {
        serialId = getIntent().getStringExtra("serialId");
        serialName = getIntent().getStringExtra("serialName");
        filterKey = getIntent().getStringExtra("key");
        carId = getIntent().getStringExtra("carId");
        cityId = getIntent().getStringExtra("cityId");
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        String fromJson = getIntent().getStringExtra("selectDealer");
        Gson gson = GsonProvider.get();
        Type type = new TypeToken<List<GetVendorListBean>>() {
        }.getType();
        dealers = gson.fromJson(fromJson, type);
    }

    public BpTabIndicator getTabIndicator() {
        // Created lazily on first use, which also registers this activity as tab listener exactly
        // once.
        if (tabIndicator == null) {
            tabIndicator = (BpTabIndicator) this.findViewById(R.id.clues_tablayout);
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) this.findViewById(R.id.clues_viewpager);
            viewPager.setNoScroll(false);
            viewPager.addOnPageChangeListener(this);
            // A limit of 3 exceeds the two pages, so neither list is destroyed while switching.
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    private void initPages() {
        if (dealersLoaded)
            return;
        dealersLoaded = true;
        // The default list always gets its params. The second list gets them only with permission;
        // otherwise it stays uninitialised and tabIndex is forced to 0 so the first tab opens.
        DealerSelectListView defaultList = new DealerSelectListView(this);
        defaultList.initParams(cityId, carId, 0, serialName, serialId, dealers, isShowTips());
        DealerSelectListView nearestList = new DealerSelectListView(this);
        if (PermissionHelper.hasPermission()) {
            nearestList.initParams(cityId, carId, 1, serialName, serialId, dealers, isShowTips());
        } else {
            tabIndex = 0;
        }
        listViews.add(defaultList);
        listViews.add(nearestList);
        getTabIndicator().setTabs("默认", "距离最近");
        DealerPagerAdapter adapter = new DealerPagerAdapter();
        getViewPager().setAdapter(adapter);
        // onTabSelected ignores any position while the pager has no adapter, so the adapter is set
        // before the tab is selected.
        getTabIndicator().setSelection(tabIndex);
    }

    private void loadData() {
        requestLowPriceInfo();
    }

    private void requestLowPriceInfo() {
        // Success with or without low-price info and error alike all end in initPages, so the
        // pages are always built; only the settings passed to them differ.
        AppConfigLoader.fetchConfigObservable("draronoPlus", DraroNoPlusResBean.class)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object model) {
                        DraroNoPlusResBean config = (DraroNoPlusResBean) model;
                        if (config != null) {
                            DraroNoPlusResBean.LowPriceInfoBean lowPriceInfoBean = config.getLowPriceInfo();
                            if (lowPriceInfoBean != null) {
                                lowPriceCount = lowPriceInfoBean.getCount();
                                localCity = lowPriceInfoBean.isLocalCity();
                                showTips = lowPriceInfoBean.isTips();
                                initPages();
                            } else {
                                initPages();
                            }
                        } else {
                            initPages();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        initPages();
                    }
                });
    }

    public DealerSelectPresenter createDealerSelectPresenter() {
        return new DealerSelectPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object model) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }

    @Override
    public void onDealerClick(GetVendorListBean bean) {

    }

    @Override
    public void onTabSelected(int position) {
        // Positions are ignored while the pager has no adapter or when they are beyond its page
        // count.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            if (position == 1) {
                // Selecting the second tab clears the saved address. Without location permission
                // it asks for it, snaps the indicator back to tab 0 and returns without moving the
                // pager or changing tabIndex. With permission it re-initialises the second list on
                // every selection before the pager switches.
                LocationManager2.getInstance().saveAddress(null);
                if (!PermissionHelper.hasPermission()) {
                    PermissionHelper.requestPermission(DealerSelectActivity.this);
                    getTabIndicator().setSelection(0);
                    return;
                } else {
                    //权限存在，重新获取数据
                    listViews.get(position).initParams(cityId, carId, 1, serialName, serialId, dealers, isShowTips());
                }
            }
            getViewPager().setCurrentItem(position);
            tabIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step when the page changes from the pager side.
        getTabIndicator().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public boolean isLocalCity() {
        return localCity;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public int getLowPriceCount() {
        return lowPriceCount;
    }

    /**
     * Serves the prebuilt list views; pages are never created here, only attached and detached.
     */
    class DealerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listViews == null ? 0 : listViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; listViews keeps it so it can be attached
            // again.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so any earlier container is emptied before the view
            // is added again.
            ViewGroup mView = (ViewGroup) listViews.get(position).getParent();
            if (mView != null) {
                mView.removeAllViews();
            }
            container.addView(listViews.get(position));
            // The view itself is the page key, which is what the identity check in
            // isViewFromObject expects.
            return listViews.get(position);
        }
    }
}
