/*
 * Builds a tab strip and a view pager of introduction fragments and keeps them in sync with each
 * other and with an outer HeaderViewPager. setupFragments must run first: it stores the header
 * pager and map listener, rebuilds the tab list from the model, sets the adapter and adds the
 * tabs. Selecting a tab tracks it, moves the pager, tells every fragment the selected tag and
 * hands the header pager that fragment's scroll container, while swiping selects the matching tab.
 * The third tab needs location, and when location is off a dialog appears and the previous tab is
 * reselected.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.LocationManager2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.LocationPermissionHelper;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarStyleDealerContent extends FrameLayout implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    public CarStyleDealerContent(@NonNull Context context) {
        super(context);
    }

    public CarStyleDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View mainView;
    private TabLayout tabLayout;
    private CarModelNotDragViewPager viewPager;
    /**
     * Builds the tab descriptors from the model, activates the default tab's fragment and extracts
     * the titles.
     */
    IntroduceTabBuilder helper = new IntroduceTabBuilder();
    private List<IntroduceTab> fragmentInfos = new ArrayList<>();
    private HeaderViewPager headerPager;
    private View.OnClickListener mapIconListener;

    public List<IntroduceTab> getFragmentInfoList() {
        return fragmentInfos;
    }

    /**
     * Replaces any previous tab list. Both listener fields are set before getTabLayout first
     * inflates the layout, so the map icon is wired on the first setup.
     */
    public void setupFragments(String model, int defaultTabNo, HeaderViewPager headerPager, FragmentManager fm,
                               View.OnClickListener mapListener) {
        this.headerPager = headerPager;
        this.mapIconListener = mapListener;

        getFragmentInfoList().clear();
        getFragmentInfoList().addAll(helper.buildHeadTabs(model));

        setupTabs(defaultTabNo, headerPager, getTabLayout(), getViewPager(), fm);
    }

    /**
     * The map icon gets its listener only at inflation, so a listener supplied after the layout
     * exists is never attached.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_car_style_detail_center_content, this);
            if (mapIconListener != null) {
                mainView.findViewById(R.id.carmodel_map_icon).setOnClickListener(mapIconListener);
            }
        }
        return mainView;
    }

    private TabLayout getTabLayout() {
        if (tabLayout == null) {
            tabLayout = (TabLayout) getMainView().findViewById(R.id.carmodel_tablayout);
            tabLayout.setOnTabSelectedListener(this);
        }
        return tabLayout;
    }

    private CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) getMainView().findViewById(R.id.carmodel_viewpager);
            // Keeps DEFAULT_COUNT pages offscreen, so their fragments stay alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(IntroduceTabBuilder.DEFAULT_COUNT);
            viewPager.setNoScroll(false);
            viewPager.addOnPageChangeListener(this);
        }
        return viewPager;
    }

    /**
     * Position of the most recently unselected tab, used to revert a refused switch to the
     * location tab.
     */
    private int selectedTab = 0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions the adapter does not cover are ignored, including every selection made before
        // setupFragments sets an adapter.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            if (position == 0) {
                EventorUtils2.trackClick("tabtuijian");
            } else if (position == 1) {
                EventorUtils2.trackClick("tabjiage");
            } else if (position == 2) {
                EventorUtils2.trackClick("tabjuli");
                LocationManager2.getInstance().addListener(null);
                // TabLayout dispatches unselect for the old tab before select for the new one, so
                // selectedTab already holds the previous position. For example, moving from tab 1
                // to tab 2 with location off shows the dialog and reselects tab 1, and the pager
                // never moves.
                if (!LocationPermissionHelper.isLocationEnabled()) {
                    LocationPermissionHelper.showLocationPermissionDialog(getContext());
                    getTabLayout().getTabAt(selectedTab).select();
                    return;
                }
            }
            TabStyleHelper.selectTab(tab);
            getViewPager().setCurrentItem(position);

            // Fragment notification and the header pager's scroll container both follow the pager
            // move.
            selectFragment(position);

            if (headerPager != null) {
                headerPager.setCurrentScrollableContainer(getScrollableContainer(position));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            selectedTab = tab.getPosition();
        }
        TabStyleHelper.unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This guard stops a loop: a tab selection moves the pager, and the pager callback then
        // finds that tab already selected.
        if (getTabLayout().getSelectedTabPosition() != position && getTabLayout().getTabCount() > position) {
            getTabLayout().getTabAt(position).select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void setupTabs(int defaultTab, HeaderViewPager headerViewPager, TabLayout tabLayout, ViewPager mViewPager,
                           FragmentManager getChildFragmentManager) {
        // With an empty list, neither an adapter nor any tabs are created.
        if (getFragmentInfoList().size() > 0) {
            // For example, a default of 4 with 3 tabs falls back to 0.
            defaultTab = clampIndex(defaultTab);
            helper.activateTabFragment(defaultTab, getFragmentInfoList());

            mViewPager.setAdapter(new IntroduceFragmentPagerAdapter(getChildFragmentManager, getFragmentInfoList()));

            List<String> tabTitle = helper.extractTabNames(getFragmentInfoList());
            populateTabs(tabLayout, tabTitle.toArray(new String[tabTitle.size()]), defaultTab);
        }
    }

    private void populateTabs(TabLayout tabLayout, String[] titles, int defaultTabNo) {
        TabLayout.Tab tab;
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            if (tabLayout == null) {
                ToastUtils.show("mTabLayout为null");
                return;
            }
            tab = tabLayout.newTab();
            TabStyleHelper.setTabText(tab, title);
            if (i == defaultTabNo) {
                // TabLayout auto-selects the first tab added, so onTabSelected already runs for
                // tab 0. The final select then moves to the default, and when the default is 0 it
                // only reaches the empty onTabReselected.
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
            tabLayout.addTab(tab);
        }
        tabLayout.getTabAt(defaultTabNo).select();
    }

    /**
     * Only indexes at or past the list size reset to 0; smaller values pass through unchanged.
     */
    private int clampIndex(int defaultTabIndex) {
        return (defaultTabIndex >= getFragmentInfoList().size()) ? 0 : defaultTabIndex;
    }

    /**
     * The chosen fragment gets onLoadFinished first. Then every fragment, the chosen one included,
     * receives that tab's tag as both its selected value and its selected key.
     */
    public void selectFragment(int defaultTabNo) {
        if (getFragmentInfoList().size() > defaultTabNo) {
            IntroduceTab tag = getFragmentInfoList().get(defaultTabNo);

            String selectKey = tag.getTag();
            tag.getFragment().onLoadFinished();

            for (int i = 0; i < getFragmentInfoList().size(); i++) {
                IntroduceTab ff = getFragmentInfoList().get(i);
                ff.getFragment().setSelectedValue(selectKey);
                ff.getFragment().setSelectedKey(selectKey);
            }

        }
    }

    /**
     * Returns null when the index is out of range, when the fragment is null, or when it is not a
     * ScrollableViewProvider.
     */
    public ScrollableHelper.ScrollableViewProvider getScrollableContainer(int currentItem) {
        if (getFragmentInfoList().size() > currentItem) {
            CarModelIntroduceBaseFragment fragment = getFragmentInfoList().get(currentItem).getFragment();
            if (fragment != null) {
                return fragment instanceof ScrollableHelper.ScrollableViewProvider
                        ? (ScrollableHelper.ScrollableViewProvider) fragment
                        : null;
            }

        }
        return null;
    }

    /**
     * Forwards the same offset to every fragment in list order, and an empty list does nothing.
     */
    public void scrollFragments(int targetScroll) {
        if (getFragmentInfoList().size() > 0) {
            for (int i = 0; i < getFragmentInfoList().size(); i++) {
                IntroduceTab ff = getFragmentInfoList().get(i);
                ff.getFragment().onPageChanged(targetScroll);
            }
        }
    }
}
