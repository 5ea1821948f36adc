/*
 * Lets the user pick dealers for a car series on a dialog-style screen and hands the choice back
 * as a JSON result. One of three intent factories packs the series, car, city, result key,
 * preselected dealers, starting tab and source type. onCreate reads these extras, then setupTabs
 * builds one or two DealerSelectListDialogView pages behind a tab indicator and a ViewPager. Tab
 * taps, page changes and location callbacks all update the shared tabIndex and keep the indicator
 * and the pager on the same page. Back, the title-bar left button and the confirm button all set
 * RESULT_OK with the current page's selection under the caller's key.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.ralvadex.clues.widget.DealerSelectListDialogView;
import com.ralvadex.data.Eventor;
import com.ralvadex.clues.utils.PermissionUtils.PermissionCallback;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 经销商选择页，按“默认”和“距离最近”两个标签展示经销商列表
 */
public class DealerSelectDialogActivity extends BaseCluesActivity implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    private BpTabIndicator tabIndicator;
    private CarModelNotDragViewPager viewPager;

    String serialId;
    String serialName;
    String key;
    String carId;
    String cityId;
    /**
     * Preselected dealers parsed from the selectDealer extra; the same list is handed to every
     * page that gets set up.
     */
    List<GetVendorListBean> dealers = new ArrayList<>();
    /**
     * Pages in tab order: index 0 is the default list and index 1, when present, the nearest list.
     * DealerPagerAdapter serves these views directly.
     */
    private List<DealerSelectListDialogView> pageViews = new ArrayList<>();

    /**
     * Current tab. It starts from the tabIndex extra and is returned in every result.
     */
    private int tabIndex = 0;
    private String buttonText;
    private String testDriveText;
    /**
     * Source extra: 100 shows a single default page, while 2 and any other value show both tabs.
     * It also picks the tracking event and the confirm-button text.
     */
    private int sourceType;

    private TextView confirmButton;

    /**
     * Guards setupTabs so a second call cannot add duplicate pages to pageViews.
     */
    private boolean pagesAdded = false;

    /**
     * Sets no buttonText or source extra, so sourceType reads as 0 and the screen takes the final
     * two-tab branch with the confirm button hidden. selectDealer must be a JSON list of
     * GetVendorListBean.
     */
    public static Intent createIntent(Context context, String serialId, @NonNull String serialName, @NonNull String carId,
                                      @NonNull String cityId, @NonNull String key, @NonNull String selectDealer, int tabIndex) {
        Intent intent = new Intent(context, DealerSelectDialogActivity.class);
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
     * Adds buttonText and source; buttonText reaches the confirm button only when source is 100.
     */
    public static Intent createIntentWithButtonText(Context context, String serialId, @NonNull String serialName, @NonNull String carId,
                                      @NonNull String cityId, @NonNull String key, @NonNull String selectDealer, int tabIndex,
                                      String buttonText, int source) {
        Intent intent = new Intent(context, DealerSelectDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("key", key);
        intent.putExtra("selectDealer", selectDealer);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("buttonText", buttonText);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * Also adds testDriveText, which setupTabs passes to the default page through
     * setupWithTestDrive.
     */
    public static Intent createIntentWithTestDrive(Context context, String serialId, @NonNull String serialName, @NonNull String carId,
                                      @NonNull String cityId, @NonNull String key, @NonNull String selectDealer, int tabIndex,
                                      String buttonText, String testDriveText, int source) {
        Intent intent = new Intent(context, DealerSelectDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("key", key);
        intent.putExtra("selectDealer", selectDealer);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("buttonText", buttonText);
        intent.putExtra("testDriveText",testDriveText);
        intent.putExtra("source", source);
        return intent;
    }

    public Object providePresenter() {
        return createPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Each call returns a new ActivityPresenter, so providePresenter and getPresenter never share
     * an instance.
     */
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_dealer_select);
        ButterKnife.bind(this);
        // Extras must be read before initData, because setupTabs passes cityId, carId, dealers and
        // sourceType to the pages.
        readIntentExtras();
        initTitleBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener that was registered when location was requested after a permission
        // grant on the nearest tab.
        LocationHelper2.getInstance().removeListener(locationListener);
        super.onDestroy();
    }

    private void initTitleBar() {
        titleStyle().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish, so leaving through the title bar still returns
                // the current selection.
                saveResult();
                finish();
            }
        });
    }

    /**
     * Stores the current page's selection as JSON under the caller-supplied key, plus the tab
     * index. Unlike confirmAndFinish, it sets no autoCommit extra.
     */
    private void saveResult() {
        Intent intent = new Intent();
        String json = GsonProvider.getGson().toJson(getSelectedDealers());
        intent.putExtra(key, json);
        intent.putExtra("tabIndex", tabIndex);
        setResult(RESULT_OK, intent);
    }
    /**
     * Sends one tracking event chosen by sourceType, then sets the same result as saveResult but
     * with autoCommit set to true.
     */
    private void confirmAndFinish() {
        //按来源上报点击事件
        if (100 == sourceType) {
            ClueTracker.trackEvent(ClueTextUtils.safeText(Eventor.getPageId()),
                    ClueTextUtils.safeText(Eventor.getPrePageId()),
                    "shijialijishenqing",
                    ClueTextUtils.safeText(""),
                    ClueTextUtils.safeText(serialId),
                    "car_model");
        }else if (2 == sourceType){//询价
            // The inquiry source uses the builder API with a click event type instead of
            // trackEvent.
            new ClueTracker.Builder()
                    .refType("car_model")
                    .refId(ClueTextUtils.safeText(serialId))
                    .eventName("lijixunjia")
                    .eventType(Eventor.Type.CLICK)
                    .build()
                    .send();
        } else{ //贷款
            ClueTracker.trackEvent(ClueTextUtils.safeText(Eventor.getPageId()),
                    ClueTextUtils.safeText(Eventor.getPrePageId()),
                    "yipaishenqingdaikuan",
                    ClueTextUtils.safeText(""),
                    ClueTextUtils.safeText(serialId),
                    "car_model");
        }

        Intent intent = new Intent();
        String json = GsonProvider.getGson().toJson(getSelectedDealers());
        intent.putExtra(key, json);
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("autoCommit", true);
        setResult(RESULT_OK, intent);
    }
    /**
     * Reads the selection from the page the pager currently shows. It returns null when the
     * current item has no matching page in pageViews.
     */
    private List<GetVendorListBean> getSelectedDealers(){
        int index = getViewPager().getCurrentItem();
        if (pageViews.size() > index) {
            return pageViews.get(index).getSelectedList();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        saveResult();
        finish();
    }

    private void readIntentExtras() {
        serialId = getIntent().getStringExtra("serialId");
        serialName = getIntent().getStringExtra("serialName");
        key = getIntent().getStringExtra("key");
        carId = getIntent().getStringExtra("carId");
        cityId = getIntent().getStringExtra("cityId");
        buttonText = getIntent().getStringExtra("buttonText");
        // Defaults to the first tab when the extra is absent.
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // Reads 0 when absent, which falls into the final else branches in setupTabs and
        // confirmAndFinish.
        sourceType = getIntent().getIntExtra("source", 0);
        testDriveText = getIntent().getStringExtra("testDriveText");

        String dealersJson = getIntent().getStringExtra("selectDealer");
        // The TypeToken keeps the element type, so Gson builds GetVendorListBean entries rather
        // than generic maps.
        dealers = GsonProvider.getGson().fromJson(dealersJson, new TypeToken<List<GetVendorListBean>>() {
        }.getType());
        // Tracking page parameters: the series id as refid, with car_model as reftype.
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", serialId);
        params.put("reftype", "car_model");
        Eventor.setPageParams(params);
    }


    /**
     * Looks the indicator up on first use, so this activity is registered for tab taps only once.
     */
    public BpTabIndicator getTabIndicator() {
        if(tabIndicator==null){
            tabIndicator = (BpTabIndicator)findViewById(R.id.clues_tablayout);
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    /**
     * Looks the pager up on first use. Page changes come back to onPageSelected, and an offscreen
     * limit of 3 keeps both pages attached instead of destroying them.
     */
    public CarModelNotDragViewPager getViewPager() {
        if(viewPager==null){
            viewPager = (CarModelNotDragViewPager)findViewById(R.id.clues_viewpager);
            viewPager.setNoScroll(false);
            viewPager.addOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    private void setupTabs(){
        if(pagesAdded){
            return;
        }
        pagesAdded = true;
        DealerSelectListDialogView default_page = new DealerSelectListDialogView(this);
        // The default page is index 0 and always gets the preselected dealers and testDriveText.
        default_page.setupWithTestDrive(cityId,carId,0,serialName,serialId,dealers,sourceType,testDriveText);

        DealerSelectListDialogView nearby_page = new DealerSelectListDialogView(this);
        // Without location permission, the nearest page is created but not set up, and the start
        // tab is forced to 0 so the screen opens on the default list.
        if(PermissionUtils.hasLocationPermission(this)){
            nearby_page.setup(cityId,carId,1,serialName,serialId,dealers,sourceType);
        }else{
            tabIndex = 0;
        }

        confirmButton = (TextView)findViewById(R.id.clues_textview_confrim);
        // Source 100 keeps only the default page and hides the tab strip.
        if (100 == sourceType){
            confirmButton.setText(buttonText);
            pageViews.add(default_page);
            //放在已取得城市id和车型id 之后 设置
            getTabIndicator().setTabs("默认");
            getTabIndicator().setVisibility(View.GONE);
        }else if (2 == sourceType){

            // Inquiry and every other source add both pages and show both tabs.
            pageViews.add(default_page);
            pageViews.add(nearby_page);

            getTabIndicator().setTabs("默认", "距离最近");
            getTabIndicator().setVisibility(View.VISIBLE);

        }else{
            pageViews.add(default_page);
            pageViews.add(nearby_page);

            getTabIndicator().setTabs("默认", "距离最近");
            getTabIndicator().setVisibility(View.VISIBLE);

        }

        // The adapter must be set before setCurrentItem. The indicator is selected with the same
        // tabIndex so both start on one page.
        DealerPagerAdapter adapter = new DealerPagerAdapter();
        getViewPager().setAdapter(adapter);
        getTabIndicator().setSelection(tabIndex);
        getViewPager().setCurrentItem(tabIndex);
        if (100 == sourceType){
            // An empty or missing buttonText falls back to a fixed label. Source 2 and other
            // sources use fixed labels, and the confirm button is hidden for the final branch.
            confirmButton.setText(TextUtils.isEmpty(buttonText) ? "立即申请" : buttonText);
            confirmButton.setVisibility(View.VISIBLE);
        }else if(2 == sourceType){//2询价
            confirmButton.setText("立即询价");
            confirmButton.setVisibility(View.VISIBLE);
        } else{
            confirmButton.setText("申请贷款");
            confirmButton.setVisibility(View.GONE);
        }


        // confirmAndFinish only sets the result, so the screen is closed here.
        findViewById(R.id.clues_textview_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndFinish();
                finish();
            }
        });
    }




    private void initData() {
        loadTabs();
    }

    private void loadTabs() {
        setupTabs();
    }

    /**
     * Handles a tab tap. A tap on the tab that is already current is ignored.
     */
    @Override
    public void onTabSelected(int position) {
        if(tabIndex==position){
            return;
        }

        // tabIndex changes even before the pager has an adapter; the method then stops before
        // indexing pageViews, whose size the adapter count mirrors.
        tabIndex = position;

        if(getViewPager().getAdapter() == null
                || getViewPager().getAdapter().getCount() <= position){ //还没完成初始化
            return;
        }

        // Each branch calls selectDefault on the page at its own position before showing it.
        if (position == 0) {
            pageViews.get(position).selectDefault(position);
            getViewPager().setCurrentItem(position);

        } else if (position == 1) {
            // The nearest tab needs location. Without permission it asks for it; a grant requests
            // a location fix that locationListener uses to fill page 1, and a denial falls back to
            // tab 0.
            if(!PermissionUtils.hasLocationPermission(this)){

                PermissionUtils.requestLocationPermission(this, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(List<String> permissionKeys) {
                        LocationHelper2.getInstance().requestLocation(locationListener);
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissionKeys) {
                        if(getViewPager()!=null && getTabIndicator()!=null){
                            tabIndex = 0;
                            getViewPager().setCurrentItem(0);
                            getTabIndicator().setSelection(0);
                        }
                    }
                });
            }else{
                pageViews.get(position).selectDefault(position);
                getViewPager().setCurrentItem(position);
            }
        }
    }

    /**
     * Handles a single location request: both callbacks unregister the listener before doing
     * anything else.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocated(float latitude, float longitude, String province, String city) {
            LocationHelper2.getInstance().removeListener(locationListener);
            // Page 1 is filled only while the activity can receive and both pages exist, which
            // rules out source 100.
            if(canReceive() && pageViews!=null && pageViews.size()==2 && getViewPager()!=null){
                // Sets up the nearest page, which setupTabs left empty when permission was
                // missing, and then shows it.
                pageViews.get(1).setupWithAdapter(cityId, carId, 1, serialName, serialId, dealers);
                getViewPager().setCurrentItem(1);
            }
        }

        @Override
        public void onError(String errorInfo) {
            LocationHelper2.getInstance().removeListener(locationListener);
            if(canReceive() && getViewPager()!=null){
                // On a location error the screen returns to the default tab and resets tabIndex,
                // so later results report tab 0.
                tabIndex = 0;
                getViewPager().setCurrentItem(0);
                getTabIndicator().setSelection(0);
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step whenever the pager changes page, whether by a swipe or by
        // setCurrentItem.
        getTabIndicator().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt views in pageViews. Each page is its own key object, which is why
     * isViewFromObject compares by identity.
     */
    class DealerPagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            final ViewGroup parentView = (ViewGroup)pageViews.get(position).getParent();
            // 页面视图可能已有父视图，需要先移除父视图的子视图
            if (parentView != null) {
                parentView.removeAllViews();
            }
            container.addView(pageViews.get(position));
            // The view itself is returned as the key, so destroyItem can cast it back and remove
            // it.
            return pageViews.get(position);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }
}
