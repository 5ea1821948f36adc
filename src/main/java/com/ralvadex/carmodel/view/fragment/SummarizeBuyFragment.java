/*
 * Shows where to buy one car series: a summary header with a map and province picker, above two
 * tabs of dealer lists in a pager that cannot be swiped. Nothing is built until onLazyLoad. It
 * inflates the stub, finds the views, creates a CarBuyDealerListFragment per tab and requests the
 * summary through BuySummaryPresenter, which fills the map, header and province view. cityId is
 * shared state: it starts from the first configured value, the dealer fragments are built with it,
 * and a city picked in the chooser reloads every child list and the summary. Tab selection, the
 * pager and the scroll container of HeaderViewPager are kept in step by the tab and page
 * listeners.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.BuySummaryPresenter;
import location.LocationHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.BaseCarModelFragmentPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.BaiduMapHelper;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.CarModelBuyHeadView;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class SummarizeBuyFragment extends BaseWrapperFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, Loading.OnReloadListener {

    LinearLayout topContainer;
    HeaderViewPager headerViewPager;
    TabLayout tabLayout;
    CarModelNotDragViewPager viewPager;
    FrameLayout container;
    ViewStub viewStub;

    /**
     * Extra key that the city chooser is given in onClick, and under which onActivityResult reads
     * the chosen city as JSON.
     */
    public static final String BUY_PARAMS_KEY = "S_BUY_PARAMS_KEY";

    /**
     * Request code for the city chooser; onActivityResult handles a result only when its code
     * matches this one.
     */
    public static final int REQUEST_CITY_CHOOSE = 10086;
    public final String requestTag = "S_TAG_GET_ALL_DATA";
    /**
     * Tab positions index both this array and the fragments list, and onTabSelected treats
     * position 1 as the distance tab that needs location access.
     */
    private String[] tabTitles = {"推荐", "距离最近"};
    private List<BaseCarModelFragment> fragments;
    private String serialId;
    private Loading loading;
    private String cityId;
    /**
     * Position of the tab that last lost selection, set in onTabUnselected and used to restore it
     * when the distance tab is refused.
     */
    private int selectedTab;
    private CarModelBuyHeadView headView;
    private MapView mapView;
    private TextView provinceView;

    public SummarizeBuyFragment() {
        // The page title is looked up in FragmentEvent by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    public static SummarizeBuyFragment newInstance(String serialId) {

        SummarizeBuyFragment fragment = new SummarizeBuyFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map exists only after onLazyLoad has run findViews, so every lifecycle call to it is
        // guarded by a null check.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case requestTag:
                loading.show(Loading.Status.START);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // The response is passed to the presenter together with the loading view and the target
        // views, and the presenter renders the header, map and province text from it.
        switch (tag) {
            case requestTag:
                loading.show(Loading.Status.SUCCESS);
                ((BuySummaryPresenter) presenter).renderData(cityId, loading, response, mapView, headView, provinceView);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case requestTag:
                loading.show(Loading.Status.ERROR);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_buy;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onLazyLoad() {
        // Guards against a lazy-load call after the fragment has been detached, when rootView and
        // the host context could not be used.
        if (!isAdded()) {
            return;
        }
        viewStub = (ViewStub) rootView.findViewById(R.id.view_stub);
        // Making the ViewStub visible inflates the real layout. The finds in findViews need that
        // layout, so this must come first.
        viewStub.setVisibility(View.VISIBLE);
        serialId = getStringArg("serialId");
        // A city already set, for example by onCityChanged, is kept; only an empty id falls back
        // to the first configured value.
        if (TextUtils.isEmpty(cityId)) {
            cityId = ConfigStrings.getFirstConfig();
        }
        findViews();
        refreshCurrentTab();
    }

    private void findViews() {
        topContainer = (LinearLayout) rootView.findViewById(R.id.carmodel_top_container);
        headerViewPager = (HeaderViewPager) rootView.findViewById(R.id.carmodel_header_viewpager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.carmodel_tablayout);
        viewPager = (CarModelNotDragViewPager) rootView.findViewById(R.id.carmodel_viewpager);
        container = (FrameLayout) rootView.findViewById(R.id.carmodel_container);
        mapView = (MapView) rootView.findViewById(R.id.carmodel_map_view);
        BaiduMapHelper.initMapView(mapView);
        rootView.findViewById(R.id.carmodel_map_cover).setOnClickListener(this);
        provinceView = (TextView) rootView.findViewById(R.id.carmodel_province);
        provinceView.setOnClickListener(this);
        headView = (CarModelBuyHeadView) rootView.findViewById(R.id.carmodel_head_view);
        initTabs();
        initPagerAdapter();
        headerViewPager.setCurrentScrollableContainer((ScrollableHelper.ScrollableViewProvider) fragments
                .get(0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionNext, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int positionNext) {
                // On each page change the header's scroll target follows the new page, and the
                // page's fragment is told it is now visible.
                headerViewPager.setCurrentScrollableContainer((ScrollableHelper.ScrollableViewProvider) fragments
                        .get(positionNext));
                fragments.get(positionNext).onHiddenChanged(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With two pages and a limit of two, both dealer lists stay alive in the pager and are not
        // rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Loading covers only the summary container, so a failed summary request does not hide the
        // tabs.
        loading = Loading.create(hostContext, container);
        loading.setReloadListener(this);
    }

    private void refreshCurrentTab() {
        requestAllData();
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        // Besides reloading the summary, the visible tab's fragment is told it is shown, which
        // lets it refresh its own list.
        fragments.get(selectedTabPosition).onHiddenChanged(false);
    }

    private void requestAllData() {
        ((BuySummaryPresenter) presenter).loadBuyAllData(requestTag, serialId, cityId);
    }

    private void initPagerAdapter() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each child gets its tab index together with the serial id and city id current at
            // build time; later city changes reach it through refreshList.
            fragments.add(CarBuyDealerListFragment.newInstance(i, serialId, cityId));
        }

        BaseCarModelFragmentPagerAdapter adapter = new BaseCarModelFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The pager cannot be swiped, so pages change only through tab selection in onTabSelected.
        viewPager.setNoScroll(true);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];
            if (tabLayout == null) {
                ToastUtils.show("mTabLayout为null");
                return;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            TabStyleHelper.setTabText(tab, tabTitle);
            // Only the first tab starts in the selected style, which matches the first page the
            // pager shows and the first scroll container.
            if (i == 0) {
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public BuySummaryPresenter createPresenter() {
        return new BuySummaryPresenter(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            EventorUtils2.trackClick("tabtuijian");
        } else if (position == 1) {
            EventorUtils2.trackClick("tabjuli");
            LocationHelper.getInstance().addListener(null);
            // Without location access the permission dialog is shown and the previous tab is
            // selected again. The return skips setCurrentItem, so the pager stays on its old page.
            if (!LocationPermissionHelper.isLocationEnabled()) {
                LocationPermissionHelper.showLocationPermissionDialog(hostContext);
                TabLayout.Tab t = tabLayout.getTabAt(selectedTab);
                t.select();
                return;
            }
        }
        TabStyleHelper.selectTab(tab);
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // onTabUnselected is called before onTabSelected when the selection moves, so this holds
        // the previous tab by the time the distance tab checks permission.
        selectedTab = tab.getPosition();
        TabStyleHelper.unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void reload(Loading.Status status) {
        // Only the error state retries, and it reloads the summary, not the dealer lists.
        if (status == Loading.Status.ERROR) {
            requestAllData();
        }
    }

    private void onCityChanged(CommonCityBean bean) {
        // Every dealer list is reloaded for the new city before the summary is requested again and
        // the visible tab is refreshed.
        cityId = bean.getCityId();
        for (int i = 0; i < fragments.size(); i++) {
            CarBuyDealerListFragment fragment = (CarBuyDealerListFragment) fragments.get(i);
            if (fragment != null) {
                fragment.refreshList(cityId);
            }
        }
        refreshCurrentTab();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && REQUEST_CITY_CHOOSE == requestCode) {
            String cityJson = data.getStringExtra(SummarizeBuyFragment.BUY_PARAMS_KEY);
            if (!TextUtils.isEmpty(cityJson)) {
                CommonCityBean bean = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                // A city is applied only when the parsed bean is complete and its id differs from
                // the current one, ignoring case, so picking the same city again reloads nothing.
                if (bean != null && bean.isInfoComplete() && !cityId.equalsIgnoreCase(bean.cityId)) {
                    onCityChanged(bean);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            // The map is destroyed with the view, matching the resume and pause calls forwarded
            // above.
            mapView.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_map_cover) {
            EventorUtils2.trackClick("ditu");
            // The map cover opens the dealer detail screen for the current city and series,
            // passing the serial id in two argument places.
            startActivity(CarDealerDetailActivity.createIntent(hostContext, 1, cityId, serialId, 0, serialId));
        } else if (v.getId() == R.id.carmodel_province) {
            ((Activity) hostContext).startActivityForResult(CarCityChooseActivity.createIntentWithType(hostContext, "", SummarizeBuyFragment.BUY_PARAMS_KEY, 0)
                    , REQUEST_CITY_CHOOSE);
        }
    }
}
