/*
 * Shows a model's dealers in two lists, recommended and nearest, which share one container and are
 * switched by showing one and hiding the other. When the base class calls onPageRefresh, it finds
 * the views, wires the map button, adds both list fragments once and builds the two tabs once.
 * Choosing the nearest tab requires location to be enabled; otherwise a permission dialog opens
 * and the previous tab is selected again. Outside signals reach the lists through onPageSelected,
 * which refreshes them for the current city, and through setSelectedValue, which tells them they
 * are visible.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.LocationManager2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * 经销商
 */

public class CarmodelIntroduceBuyFragment extends CarModelIntroduceBaseFragment implements TabLayout.OnTabSelectedListener
{
    private static final String TAG = "CarmodelIntroduceBuyFra";
    private String serialId;
    private FrameLayout container;
    private TabLayout tabLayout;
    private String[] tabTitles =  {"\u63a8\u8350", "\u8ddd\u79bb\u6700\u8fd1"};
    private CarBuyDealerListFragment recommendFragment;
    private CarBuyDealerListFragment nearbyFragment;
    /**
     * Written in onTabUnselected, which runs before onTabSelected. It therefore holds the tab that
     * was showing, so a refused switch can go back to it.
     */
    private int currentTabIndex;
    /**
     * Click tracking for the tabs is sent only while this flag is true. Selections made while the
     * page is not visible are not tracked.
     */
    private boolean isVisibleToUser;

    @Override
    public String getSelectedKey() {
        return "CarModel_Dealer";
    }

    /**
     * May run more than once; each step checks what already exists, so fragments and tabs are not
     * added twice.
     */
    @Override
    public void onPageRefresh() {
        serialId = getArgumentString("serialId");
        tabLayout = (TabLayout)rootView.findViewById(R.id.carmodel_tablayout);
        container = (FrameLayout)rootView.findViewById(R.id.carmodel_fl_container);
        rootView.findViewById(R.id.carmodel_iv_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRef("ditu",serialId);
                // Opens the dealer detail screen with the current first config value and the
                // serial id.
                startActivity(CarDealerDetailActivity.createIntent(hostActivity, 1, ConfigStrings.getFirstConfig(),serialId,0,serialId));
            }
        });
        addDealerFragments();
        setupTabs();
    }

    private void addDealerFragments(){
        if (recommendFragment == null){
            // The first argument picks the list kind, 0 for recommended and 1 for nearest,
            // matching the tab positions in onTabSelected.
            recommendFragment = CarBuyDealerListFragment.newInstance(0,serialId,ConfigStrings.getFirstConfig());
        }
        if (nearbyFragment == null){
            nearbyFragment = CarBuyDealerListFragment.newInstance(1,serialId,ConfigStrings.getFirstConfig());
        }
        // isAdded keeps a repeated onPageRefresh from adding the same fragment twice. Both lists
        // go into the same container and are separated only by show and hide.
        if (!recommendFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.carmodel_fl_container, recommendFragment).commitAllowingStateLoss();
        }
        if (!nearbyFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.carmodel_fl_container, nearbyFragment).commitAllowingStateLoss();
        }
    }

    public String getArgumentString(String key) {
        final Bundle arguments = getArguments();
        // Missing arguments or a missing key both give "", never null.
        return (arguments != null)? arguments.getString(key, "") : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_introduce_buy;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the request callbacks below are left empty.
        return null;
    }

    /**
     * 请求开始的回调方法
     */
    @Override
    public void onRequestStart(String key) {

    }

    /**
     * 请求成功的回调方法
     */
    @Override
    public void onRequestSuccess(String key, Object result) {

    }

    /**
     * 请求失败的回调方法
     */
    @Override
    public void onRequestFail(String key, Throwable e) {

    }

    private void setupTabs() {
        // Removing before adding keeps a single registration when onPageRefresh runs again.
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(this);
        // Tabs are built only once. Because the listener is attached before the first addTab,
        // TabLayout's automatic selection of the first added tab runs onTabSelected for position
        // 0, which shows the recommended list and hides the nearest one.
        if (tabLayout.getTabCount() > 0) {
            return;
        }
        for (int position = 0; position < tabTitles.length; position++) {
            String title = tabTitles[position];
            if (tabLayout == null) {
                ToastUtils.showMessage("mTabLayout\u4e3anull");
                break;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            TabStyleHelper.setTabText(tab,title);
            if (position == 0){
                TabStyleHelper.selectTab(tab);
                TabStyleHelper.setTabSelected(tab, true);
            }
            else {
                TabStyleHelper.unselectTab(tab);
            }
            tabLayout.addTab(tab);
        }
    }

    public static CarmodelIntroduceBuyFragment newInstance(String serialId) {

        CarmodelIntroduceBuyFragment carmodelIntroduceBuyFragment = new CarmodelIntroduceBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        // The city is fixed when the fragment is created; onPageSelected refreshes the lists with
        // the value current at that time.
        bundle.putString("cityId", ConfigStrings.getFirstConfig());
        carmodelIntroduceBuyFragment.setArguments(bundle);
        return carmodelIntroduceBuyFragment;
    }

    @Override
    public void onPageSelected(int state) {
        // Only this one state code refreshes both lists; any other value is ignored.
        if (state == 1004){
            if (recommendFragment != null){
                recommendFragment.refreshList(ConfigStrings.getFirstConfig());
            }
            if (nearbyFragment != null){
                nearbyFragment.refreshList(ConfigStrings.getFirstConfig());
            }
        }
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        if (tabPosition == 0){//推荐
            // Show and hide are separate transactions. commitAllowingStateLoss lets them run after
            // state is saved, but such changes can be lost if the state is restored.
            getChildFragmentManager().beginTransaction().show(recommendFragment).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().hide(nearbyFragment).commitAllowingStateLoss();
            recommendFragment.onPageVisible();
            if(isVisibleToUser) {
                EventorUtils2.trackClickWithRef("tabtuijian",StrUtils.orEmpty(serialId));
            }
        }
        else if (tabPosition == 1){//距离最近
            if(isVisibleToUser) {
                EventorUtils2.trackClickWithRef("fujin",StrUtils.orEmpty(serialId));
            }
            LocationManager2.getInstance().addListener(null);
            if (!LocationPermissionHelper.isLocationEnabled()) {
                LocationPermissionHelper.showLocationPermissionDialog(hostActivity);
                // For example, moving from tab 0 to tab 1 with location off stores 0 in
                // currentTabIndex and then selects tab 0 again. Returning here also skips the
                // selected styling for tab 1.
                tabLayout.getTabAt(currentTabIndex).select();
                return;
            }
            getChildFragmentManager().beginTransaction().hide(recommendFragment).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().show(nearbyFragment).commitAllowingStateLoss();
            nearbyFragment.onPageVisible();
        }
        TabStyleHelper.selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        currentTabIndex = tab.getPosition();
        TabStyleHelper.unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void setSelectedValue(String selectedValue) {
        super.setSelectedValue(selectedValue);
        // Only the key returned by getSelectedKey notifies the lists; both are told they are
        // visible, including the hidden one.
        if ("CarModel_Dealer".equals(selectedValue)){
            if (recommendFragment != null){
                recommendFragment.onPageVisible();
            }
            if (nearbyFragment != null){
                nearbyFragment.onPageVisible();
            }
        }
    }
}
