/*
 * A frame layout that shows two dealer lists in a pager that cannot be swiped, with a tab strip
 * above it whose tabs are "默认" and "距离最近". setQueryParams stores the filter IDs and rebuilds both
 * list views. The pager and the tabs listen to each other so that they stay in step. Callers then
 * push vendor data into each list with setDefaultDealers and setNearbyDealers, and read the
 * selection from whichever page is current. Choosing the nearby tab first checks that location is
 * enabled.
 */
package com.ralvadex.carmodel.widget;

import location.LocationHelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.widget.dealer.AskPriceDealerSelectListView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AskPriceDealerContent extends FrameLayout implements ViewPager.OnPageChangeListener, OnTabSelectedListener {

    /**
     * Inflated lazily, once, into this layout. The pager and tab getters both look up their views
     * through it.
     */
    private View mainView;
    private CarModelNotDragViewPager viewPager;
    private BpTabIndicator tabLayout;
    private List<AskPriceDealerSelectListView> dealerViews = new ArrayList<>();
    private String cityId = "", seriesId = "", specId = "", provinceId = "";

    public AskPriceDealerContent(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_ask_price_dealer_content, this);
        }
        return mainView;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            // Swiping is turned off, so pages change only through the tabs. An offscreen limit of
            // 3 keeps both pages alive, so each list keeps its state while the user switches tabs.
            viewPager = (CarModelNotDragViewPager) getMainView().findViewById(R.id.carmodel_viewpager);
            viewPager.setNoScroll(true);
            viewPager.addOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    public BpTabIndicator getTabLayout() {
        if (tabLayout == null) {
            tabLayout = (BpTabIndicator) getMainView().findViewById(R.id.carmodel_tablayout);
            // This layout registers itself as the listener the first time the tabs are accessed.
            tabLayout.setOnTabSelectedListener(this);
        }
        return tabLayout;
    }

    /**
     * 设置条件
     */
    public void setQueryParams(String cityId, String seriesId, String specId, String provinceId) {
        this.cityId = cityId;
        this.seriesId = seriesId;
        this.specId = specId;
        this.provinceId = provinceId;
        // Each call throws away the previous views and builds fresh ones, so any vendor lists or
        // selections loaded earlier are lost.
        initPager();
    }

    private void initPager() {
        dealerViews.clear();
        AskPriceDealerSelectListView defaultView = new AskPriceDealerSelectListView(getContext());
        // Both views get the same arguments except the fourth, which is 0 here and 1 for the
        // nearby view.
        defaultView.initParams(cityId, provinceId, seriesId, 0, specId, 3);

        AskPriceDealerSelectListView nearbyView = new AskPriceDealerSelectListView(getContext());
        nearbyView.initParams(cityId, provinceId, seriesId, 1, specId, 3);

        dealerViews.add(defaultView);
        dealerViews.add(nearbyView);
        // The tab order must match the order of dealerViews, because tab handling, the data
        // setters and getDealerSelect all use the same index for both.
        getTabLayout().setTabs("默认", "距离最近");
        DealerPagerAdapter dealerPagerAdapter = new DealerPagerAdapter();
        getViewPager().setAdapter(dealerPagerAdapter);
        getTabLayout().setSelection(0);
    }

    class DealerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dealerViews == null ? 0 : dealerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so a page still attached elsewhere is detached
            // first. Note that removeAllViews clears every child of that parent, not only this
            // page.
            ViewGroup parent = (ViewGroup) dealerViews.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(dealerViews.get(position));
            return dealerViews.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //viewpager切换到了哪个位置，就使哪个位置的tab选中
        getTabLayout().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(int index) {
        // Ignores indexes beyond the page count, for example when no adapter exists yet because
        // setQueryParams has not been called.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > index) {
            if (index == 1) {
                LocationHelper.getInstance().addListener(null);
                if (!LocationPermissionHelper.isLocationEnabled()) {
                    //提示去开启定位
                    LocationPermissionHelper.showLocationPermissionDialog(getContext());
                    // When location is off, the user is prompted and the tabs are reset to the
                    // default tab. The method then returns without calling setCurrentItem, so the
                    // pager is not moved to the nearby page.
                    getTabLayout().setSelection(0);
                    return;
                }
            }
            getViewPager().setCurrentItem(index);
        }
    }


    /**
     * 设置默认的
     */
    public void setDefaultDealers(List<GetVendorListBean> list) {
        // The size check passes only after initPager has built both views. Data that arrives
        // before setQueryParams is dropped.
        if (dealerViews.size() == 2) {
            dealerViews.get(0).updateVendorList(list);
        }
    }

    /**
     * 设置距离最近的
     */
    public void setNearbyDealers(List<GetVendorListBean> list) {
        if (dealerViews.size() == 2) {
            dealerViews.get(1).updateVendorList(list);
        }
    }

    /**
     * 获取当前tab选中的经销商
     */
    public List<GetVendorListBean> getDealerSelect() {
        // Only the current page's selection is returned. If no page exists at that index, an empty
        // list is returned instead.
        int currentItem = getViewPager().getCurrentItem();
        return dealerViews.size() > currentItem ? dealerViews.get(currentItem).getSelectedList() : new ArrayList<>() ;
    }
}
