/*
 * Shows a two-tab dealer picker for one car series: a "默认" (default) list and a "距离最近" (nearest)
 * list. Each tab is a DealerSelectListView3 inside a pager. onCreate reads the intent extras
 * first, then builds both pages once. From then on, onPageSelected and onTabSelected keep the
 * pager and the tab strip in step through the shared currentTab field. On leaving, the current
 * page's selected vendors go back to the caller as JSON under the caller's key, together with the
 * tab index. The confirm button also sets autoCommit.
 */
package com.ralvadex.clues.view.activity;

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

import common.ActivityPresenter;
import core.LocationHelper2;
import carmodel.presenter.LocationListener;

import butterknife.ButterKnife;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import carmodel.presenter.GsonProvider;
import com.ralvadex.clues.utils.PermissionUtils;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.clues.widget.DealerSelectListView3;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself with both the pager and the tab indicator, so a swipe or a tab tap each end up
 * updating currentTab.
 */
public class DealerSelectActivity3 extends BaseCluesActivity implements
        ViewPager.OnPageChangeListener, OnTabSelectedListener {

    String serialId;
    String serialName;
    String carId;
    String cityId;
    /**
     * Name of the result extra that carries the selected vendors' JSON; the caller supplies it as
     * "key".
     */
    String selectKey;

    /**
     * Replaced by the vendors parsed from the "selectDealer" extra and handed to each page to
     * preselect; null when that extra is absent, since Gson returns null for a null string.
     */
    List<GetVendorListBean> selectedDealers = new ArrayList<>();

    private CarModelNotDragViewPager viewPager;
    private BpTabIndicator tabIndicator;

    private List<DealerSelectListView3> pageViews = new ArrayList<>();

    /**
     * Starts from the "tabIndex" extra, is forced to 0 without location permission, and is
     * returned to the caller as "tabIndex".
     */
    private int currentTab = 0;
    /**
     * Makes initPages run its body only once, so pages and listeners are never added twice.
     */
    private boolean initialized = false;

    private String from;//来源

    /**
     * Leaves "from" unset, so readIntentExtras reads null and initPages shows the confirm button.
     */
    public static Intent createIntent(Context context,
                                      String serialId, @NonNull String serialName,
                                      @NonNull String carId,
                                      @NonNull String cityId, @NonNull String key,
                                      @NonNull String selectDealer,
                                      int tabIndex) {
        Intent intent = new Intent(context, DealerSelectActivity3.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("key", key);
        intent.putExtra("selectDealer", selectDealer);
        intent.putExtra("tabIndex", tabIndex);
        return intent;
    }

    /**
     * Same extras as createIntent plus "from"; a value of "YiPaiDaikuan" hides the confirm button.
     */
    public static Intent createIntentWithFrom(Context context,
                                              String serialId, @NonNull String serialName,
                                              @NonNull String carId,
                                              @NonNull String cityId, @NonNull String key,
                                              @NonNull String selectDealer,
                                              int tabIndex, String from) {

        Intent intent = new Intent(context, DealerSelectActivity3.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("key", key);
        intent.putExtra("selectDealer", selectDealer);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_dealer_select);
        ButterKnife.bind(this);
        // Must run before initData, because the pages load with cityId, carId, serialName and
        // selectedDealers read here.
        readIntentExtras();
        setupBackButton();
        initData();
        // Analytics page parameters name the series as the reference object of type "car_model".
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.setPageParams(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the location callback so a late location result does not reach a destroyed
        // activity.
        LocationHelper2.getInstance().removeListener(selectionCallback);
    }

    private void setupBackButton() {
        titleStyle().
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResultData();
                        finish();
                    }
                });
    }

    /**
     * Result for back or left-button exits: no autoCommit flag, and the JSON is "null" when no
     * page exists yet.
     */
    private void setResultData() {
        Intent intent = new Intent();
        String json = GsonProvider.getGson().toJson(getSelectedVendors());
        intent.putExtra(selectKey, json);
        intent.putExtra("tabIndex", currentTab);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Logs the click event, then builds the same result as setResultData plus autoCommit=true; the
     * button's listener calls finish afterwards.
     */
    private void confirmSelection() {
        new ClueTracker.Builder()
                .page("car_model")
                .serialText(ClueTextUtils.toSerialText(serialId))
                .action("lijixunjia")
                .eventType(Eventor.Type.CLICK)
                .build()
                .track();
        Intent intent = new Intent();
        String json = GsonProvider.getGson().toJson(getSelectedVendors());
        intent.putExtra(selectKey, json);
        intent.putExtra("tabIndex", currentTab);
        intent.putExtra("autoCommit", true);
        setResult(Activity.RESULT_OK, intent);
    }

    private List<GetVendorListBean> getSelectedVendors() {
        // Uses the pager's current item rather than currentTab, so the result reflects the page
        // actually on screen.
        int currentItem = getViewPager().getCurrentItem();
        if (pageViews.size() > currentItem) {
            return pageViews.get(currentItem).getSelectedList();
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        setResultData();
        finish();
    }

    private void readIntentExtras() {
        serialId = getIntent().getStringExtra("serialId");
        serialName = getIntent().getStringExtra("serialName");
        selectKey = getIntent().getStringExtra("key");
        carId = getIntent().getStringExtra("carId");
        cityId = getIntent().getStringExtra("cityId");
        currentTab = getIntent().getIntExtra("tabIndex", 0);
        from = getIntent().getStringExtra("from");

        String json = getIntent().getStringExtra("selectDealer");
        // The anonymous TypeToken subclass keeps the generic type List<GetVendorListBean> so Gson
        // builds beans instead of maps.
        selectedDealers = GsonProvider.getGson().fromJson(json, new TypeToken<List<GetVendorListBean>>() {
        }.getType());
    }

    public BpTabIndicator getTabIndicator() {
        // Lazily binds the indicator and registers this activity as its listener exactly once.
        if (tabIndicator == null) {
            tabIndicator = (BpTabIndicator) findViewById(R.id.clues_tablayout);
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) findViewById(R.id.clues_viewpager);
            viewPager.setNoScroll(false);
            viewPager.addOnPageChangeListener(this);
            // A limit of 3 is above the two pages, so the pager keeps both pages attached and each
            // keeps its loaded list and selection.
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    private void initPages() {
        if (initialized) {
            return;
        }
        initialized = true;

        DealerSelectListView3 defaultPageView = new DealerSelectListView3(this, from);
        setupPage(defaultPageView, 0);

        // Both pages are always created and added, but the nearest page only loads data when
        // location permission is granted.
        DealerSelectListView3 nearPageView = new DealerSelectListView3(this, from);
        boolean hasPermission = PermissionUtils.hasLocationPermission(this);
        if (hasPermission) {
            setupPage(nearPageView, 1);
        } else {
            // Without permission the activity opens on the default tab even if the caller asked
            // for tab 1.
            currentTab = 0;
        }

        // Insertion order fixes pager positions: 0 is the default list and 1 the nearest list,
        // matching the tab labels below.
        pageViews.add(defaultPageView);
        pageViews.add(nearPageView);

        getTabIndicator().setTabs("默认", "距离最近");
        DealerPagerAdapter adapter = new DealerPagerAdapter();
        getViewPager().setAdapter(adapter);
        getTabIndicator().setSelection(currentTab);
        getViewPager().setCurrentItem(currentTab);

        findViewById(R.id.clues_textview_confrim);
        // Callers passing "YiPaiDaikuan" get no confirm button and can only leave through back,
        // which never sets autoCommit.
        if ("YiPaiDaikuan".equals(from)) {
            findViewById(R.id.clues_textview_confrim).setVisibility(View.GONE);
        } else {
            findViewById(R.id.clues_textview_confrim).setVisibility(View.VISIBLE);
            findViewById(R.id.clues_textview_confrim).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmSelection();
                    finish();
                }
            });
        }
    }

    //添加页面数据
    private void setupPage(DealerSelectListView3 pageView, int tab) {
        // The tab index tells the page which list to request: 0 for default, 1 for nearest, as the
        // tab labels show.
        if (pageView != null) {
            pageView.loadVendors(cityId, carId, tab, serialName, serialId, selectedDealers);
        }
    }

    private void initData() {
        loadPages();
    }

    private void loadPages() {
        initPages();
    }

    /**
     * Returns a new ActivityPresenter on every call; getPresenterObject and getPresenter therefore
     * never share an instance.
     */
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public Object getPresenterObject() {
        return createPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Removes itself on the first callback, so it acts at most once per registration. On error it
     * falls back to the default page. On success it reloads the nearest page and switches to it,
     * but only while the activity can still receive and both pages exist.
     */
    LocationListener selectionCallback = new LocationListener() {
        @Override
        public void onError(String locationError) {
            LocationHelper2.getInstance().removeListener(this);
            if (canReceive()) {
                if (getViewPager() != null) {
                    getViewPager().setCurrentItem(0);
                }
            }
        }

        @Override
        public void onLocated(float longitude, float latitude, String cityId, String cityName) {
            LocationHelper2.getInstance().removeListener(this);
            if (!canReceive()) {
                return;
            }
            if (pageViews == null || pageViews.size() != 2) {
                return;
            }
            if (getViewPager() != null) {
                DealerSelectListView3 pageView = pageViews.get(1);
                // DealerSelectActivity3.this.cityId is the city from the intent; the located
                // cityId parameter shadows that field name and is not passed on.
                pageView.loadVendorsAndMarkPending(
                        DealerSelectActivity3.this.cityId,
                        carId,
                        1,
                        serialName,
                        serialId,
                        selectedDealers);
                getViewPager().setCurrentItem(1);
            }
        }
    };

    /**
     * Serves the prebuilt pageViews instead of inflating views, so each page's state lives as long
     * as the activity.
     */
    class DealerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup parent = (ViewGroup) pageViews.get(position).getParent();
            // Detaches the page from any earlier container before adding it, because a View with a
            // parent cannot be added again; removeAllViews clears every child of that old parent.
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is its own view, so identity comparison is enough.
            return arg0 == arg1;
        }
    }

    @Override
    public void onTabSelected(int index) {
        if (this.currentTab == index) {
            return;
        }
        // currentTab is updated before the bounds check, so a tap that arrives before the adapter
        // exists is still remembered.
        this.currentTab = index;

        if (getViewPager().getAdapter() == null || getViewPager().getAdapter().getCount() <= index) {
            return;
        }


        if (index == 0) {
            DealerSelectListView3 pageView = pageViews.get(index);
            pageView.applySelection(index);
            getViewPager().setCurrentItem(index);
            this.currentTab = 0;
        } else if (index == 1) {
            DealerSelectListView3 pageView = pageViews.get(index);
            // Clears any pending location listener before showing the nearest page.
            LocationHelper2.getInstance().setListener(null);
            if (!PermissionUtils.hasLocationPermission()) {
                // Without permission, currentTab returns to the page still shown and the pager
                // does not move.
                this.currentTab = getViewPager().getCurrentItem();
                return;
            }
            pageView.applySelection(index);
            getViewPager().setCurrentItem(1);
            this.currentTab = 1;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the tab strip in step with swipes. If setSelection notifies onTabSelected, the
        // matching currentTab makes that call return at once, so nothing loops.
        this.currentTab = index;
        getTabIndicator().setSelection(index);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object object) {

    }

    @Override
    public void onRequestFail(String requestCode, Throwable errorObject) {

    }

}
