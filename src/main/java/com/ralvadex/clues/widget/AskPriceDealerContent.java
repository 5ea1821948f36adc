/*
 * Hosts two dealer-list pages, "默认" and "距离最近", in a pager with a tab indicator above it. setData
 * creates both page views and attaches the adapter. setDefaultDealers and setLocationDealers then
 * fill the pages, and getDealerSelect returns the current page's selection. The pager and tabs are
 * kept in step both ways: a page change selects its tab, and a tab selection moves the pager,
 * after a location check for the second tab. The layout, pager and indicator are created lazily on
 * first access.
 */
package com.ralvadex.clues.widget;

import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.PermissionHelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AskPriceDealerContent extends FrameLayout implements ViewPager.OnPageChangeListener,
    OnTabSelectedListener {
    private View mainView;
    private CarModelNotDragViewPager viewPager;
    private BpTabIndicator tabIndicator;
    /**
     * Index 0 is the default tab and index 1 is the nearest tab. The setters below act only once
     * setData has put both pages here.
     */
    private List<AskPriceDealerSelectListView> selectListViews = new ArrayList<>();

    private String carId = "";// 车款Id
    private String pageSource = "";// 页面来源
    private String cityName = "";// 当前城市
    private String dealerSource = "";// 接口请求来源

    public AskPriceDealerContent(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerContent(@NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerContent(@NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getMainView() {
        if (mainView == null) {
            // Passing this as the root attaches the layout and returns this view itself, so later
            // lookups search this layout.
            mainView = inflate(getContext(), R.layout.clues_view_ask_price_dealer_content, this);
        }
        return mainView;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = getMainView().findViewById(R.id.clues_viewpager);
            viewPager.setNoScroll(true);
            // The listener and settings are applied once, because the pager reference is cached
            // after the first lookup.
            viewPager.addOnPageChangeListener(this);
            // A limit of 3 is more than the two pages, so neither page is destroyed when switching
            // tabs and each keeps its list and selection.
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    public BpTabIndicator getTabLayout() {
        if (tabIndicator == null) {
            tabIndicator = getMainView().findViewById(R.id.clues_tablayout);
            // Registered once, because the indicator reference is cached after the first lookup.
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public void setData(String carId, String pageSource, String cityName, String dealerSource) {
        this.carId = carId;
        this.pageSource = pageSource;
        this.cityName = cityName;
        this.dealerSource = dealerSource;
        setupTabs();
    }

    private void setupTabs() {
        // Clearing means a repeated setData replaces both pages with fresh views, dropping any
        // earlier dealers and selections.
        selectListViews.clear();

        AskPriceDealerSelectListView askPriceDealerSelectListView1 =
            new AskPriceDealerSelectListView(getContext());
        // Arguments reach setParams by position: dealerSource lands in its selectTag parameter and
        // cityName in its listTag parameter.
        askPriceDealerSelectListView1.setParams(carId, dealerSource, pageSource, 0, cityName, 3);

        AskPriceDealerSelectListView askPriceDealerSelectListView2 =
            new AskPriceDealerSelectListView(getContext());
        askPriceDealerSelectListView2.setParams(carId, dealerSource, pageSource, 1, cityName, 3);

        selectListViews.add(askPriceDealerSelectListView1);
        selectListViews.add(askPriceDealerSelectListView2);

        getTabLayout().setTabs("默认", "距离最近");
        DealerPagerAdapter dealerPagerAdapter = new DealerPagerAdapter();
        // The adapter is set before tab 0 is selected, because onTabSelected ignores positions not
        // below the adapter's count.
        getViewPager().setAdapter(dealerPagerAdapter);
        getTabLayout().setSelection(0);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        getTabLayout().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(int position) {
        // Before setData the adapter is null, so tab taps are ignored. A position past the page
        // count is ignored too.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            // 如果是位置Tab，校验参数是否有效
            if (position != 0) {
                if (position == 1) {
                    // 默认清除地址
                    LocationManager2.getInstance().saveAddress(null);
                    // 距离最近校验参数
                    if (!PermissionHelper.isLocationValid()) {
                        // 弹出权限设置
                        PermissionHelper.showLocationDialog(getContext());
                        // When location is not valid, the indicator snaps back to tab 0 and the
                        // pager is not moved.
                        getTabLayout().setSelection(0);
                        return;
                    }
                }
            }
            getViewPager().setCurrentItem(position);
        }
    }

    public void setDefaultDealers(List<GetVendorListBean> list) {
        // A list not yet built by setData drops the data silently.
        if (selectListViews.size() == 2) {
            // 默认Tab
            selectListViews.get(0).setDealers(list);
        }
    }

    public void setLocationDealers(List<GetVendorListBean> list) {
        if (selectListViews.size() == 2) {
            // 距离最近Tab
            selectListViews.get(1).setDealers(list);
        }
    }

    public List<GetVendorListBean> getDealerSelect() {
        int currentViewpager = getViewPager().getCurrentItem();
        if (selectListViews.size() > currentViewpager) {
            // Returns the page's live selection list, not a copy, so changes by the caller affect
            // that page. With no page at the current index, a new empty list is returned.
            return selectListViews.get(currentViewpager).getSelectedList();
        }else {
            return new ArrayList<>();
        }
    }

    class DealerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return selectListViews == null ? 0 : selectListViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page still attached elsewhere is detached first. removeAllViews clears every child
            // of that old parent, not only this page.
            ViewGroup parent = (ViewGroup) selectListViews.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(selectListViews.get(position));
            // The page view itself is the key, which is what the identity check in
            // isViewFromObject expects.
            return selectListViews.get(position);
        }
    }
}
