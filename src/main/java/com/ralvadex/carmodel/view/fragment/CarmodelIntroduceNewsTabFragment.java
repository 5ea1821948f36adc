/*
 * Loads the list of article kinds for one car series and shows each kind as a tab with its own
 * child list fragment in a pager. loadData reads the series id, binds the views and the Loading
 * overlay, then asks NewsTabPresenter for the tab options under TAB_OPTION_KEY. A successful
 * answer under that key hides the empty view, appends one CarModelIntroduceNewsSecondTabFragment
 * per option, attaches the pager and then styles the tabs. The pager builds the tabs, so tab
 * index, page index and list index all line up. A failure shows the empty view in its error state,
 * and its reload callback repeats the same request.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.NewsTabPresenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.IntroduceNewsTabOptionBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.widget.CarmodelCantScrollHorizontallyViewPager;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarmodelIntroduceNewsTabFragment extends CarModelIntroduceBaseFragment implements TabLayout.OnTabSelectedListener, Loading.OnReloadListener {

    private static final String TAG = "CarmodelIntroduceNewsTa";
    /**
     * Request key sent by both loadData and reload; onRequestSuccess ignores any answer under
     * another key.
     */
    private final static String TAB_OPTION_KEY = "GETNEWSTABOPTION";
    private TabLayout tabLayout;
    private CarmodelCantScrollHorizontallyViewPager viewPager;
    private String serialId;


    /**
     * Child pages in tab order; TabPagerAdapter reads this same list object, so list index i is
     * page i and tab i.
     */
    private List<CarModelIntroduceNewsSecondTabFragment> secondTabFragments = new ArrayList<>();
    private List<IntroduceNewsTabOptionBean.ListBean> tabOptions = new ArrayList<>();
    private Loading loading;
    private ViewGroup emptyContainer;
    private TabPagerAdapter pagerAdapter;

    /**
     * Stores the series id and the first configured city id as arguments; loadData later reads
     * only "serialId" back.
     */
    public static CarmodelIntroduceNewsTabFragment newInstance(String serialId) {
        CarmodelIntroduceNewsTabFragment fragment = new CarmodelIntroduceNewsTabFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", ConfigStrings.getFirstConfig());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_introduce_news;
    }

    public NewsTabPresenter buildPresenter() {
        return new NewsTabPresenter(this);
    }

    @Override
    public Object getPresenter() {
        return buildPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public String getPageName() {
        return "CarModel_NewsDetail";
    }

    /** The tab's first load: its views, then the article kinds (the tabs) of a series. */
    @Override
    public void loadData() {
        serialId = getArgument("serialId");

        tabLayout = (TabLayout) rootView.findViewById(R.id.carmodel_tablayout);
        viewPager = (CarmodelCantScrollHorizontallyViewPager) rootView.findViewById(R.id.carmodel_vp_container_news);
        emptyContainer = (ViewGroup) rootView.findViewById(R.id.carmodel_scroll_empty);

        // The Loading overlay sits in the empty container, and reload() on it re-requests the tab
        // options.
        loading = Loading.create(getHostActivity(), (((ViewGroup) rootView.findViewById(R.id.carmodel_fl_empty_container))));
        loading.setReloadListener(this);

        ((NewsTabPresenter) presenter).loadNewsTabOption(TAB_OPTION_KEY, this);

    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), secondTabFragments);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every child page stays created; with 4
        // tabs, all 4 are kept.
        viewPager.setOffscreenPageLimit(secondTabFragments.size());
        // setupWithViewPager creates one tab per adapter page, which is why setupTabs runs only
        // after this.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Returns "" when there are no arguments or the key is missing, so callers never get null from
     * here.
     */
    public String getArgument(String name) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(name, "");
        } else {
            return "";
        }
    }

    private void setupTabs() {
        // Labels tab i with option i's text, shows tab 0 as selected and the rest as unselected,
        // then starts listening for selections.
        for (int i = 0; i < tabOptions.size(); i++) {
            String text = tabOptions.get(i).text;
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabStyleHelper.setTabText(tab, text);
            if (i == 0) {
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
        }
        tabLayout.addOnTabSelectedListener(this);

    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<CarModelIntroduceNewsSecondTabFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<CarModelIntroduceNewsSecondTabFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Every child page receives the new position, not just the one now shown.
        for (CarModelIntroduceNewsSecondTabFragment fragment : secondTabFragments) {
            fragment.onPageChanged(position);
        }
    }

    @Override
    public void onRequestStart(String key) {

    }

    @Override
    public void onRequestSuccess(String key, Object response) {

        if (TAB_OPTION_KEY.equals(key)) {
            if (response instanceof IntroduceNewsTabOptionBean) {
                emptyContainer.setVisibility(View.GONE);
                loading.show(Loading.Status.SUCCESS);

                if (((IntroduceNewsTabOptionBean) response).list != null) {
                    // The response list becomes the option list itself; a null list leaves the
                    // tabs and pages unchanged.
                    tabOptions = ((IntroduceNewsTabOptionBean) response).list;
                    for (int i = 0; i < tabOptions.size(); i++) {
                        IntroduceNewsTabOptionBean.ListBean opBean = tabOptions.get(i);
                        int tabId = opBean.id;
                        String text = opBean.text;

                        // Each child page gets the series id and its option's numeric id, which
                        // selects that page's article kind.
                        secondTabFragments.add(CarModelIntroduceNewsSecondTabFragment.newInstance(serialId, tabId));

                        TabLayout.Tab tab = tabLayout.newTab();
                        TabStyleHelper.setTabText(tab, text);
                        if (i == 0) {
                            TabStyleHelper.selectTab(tab);
                        } else {
                            TabStyleHelper.unselectTab(tab);
                        }
                    }
                    setupViewPager();
                    setupTabs();

                }
            }
        }
    }

    @Override
    public void onRequestFail(String key, Throwable e) {
        // Runs for any request key and shows both the empty view and the overlay's error state.
        emptyContainer.setVisibility(View.VISIBLE);
        loading.show(Loading.Status.ERROR);
        Log.e(TAG, "onRequestFail: ");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        TabStyleHelper.setTabSelected(tab, true);
        viewPager.setCurrentItem(position);
        // Works because tab positions come from the adapter over secondTabFragments, so position
        // indexes that list directly.
        secondTabFragments.get(position).onHiddenChanged(false);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabStyleHelper.setTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void reload(Loading.Status status) {
        ((NewsTabPresenter) presenter).loadNewsTabOption(TAB_OPTION_KEY, this);
    }

    @Override
    public void onRefreshPage(String pageName) {
        super.onRefreshPage(pageName);
        // Only a refresh aimed at this page's name, the value getPageName returns, restarts
        // loading in every child page.
        if ("CarModel_NewsDetail".equals(pageName)) {
            for (int i = 0; i < secondTabFragments.size(); i++) {
                secondTabFragments.get(i).reload(Loading.Status.START);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (int i = 0; i < secondTabFragments.size(); i++) {
            if (secondTabFragments.get(i) != null) {
            }
        }
    }
}
