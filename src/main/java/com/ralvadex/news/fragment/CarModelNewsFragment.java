/*
 * Shows the news tab of a car model detail screen: a TabLayout above a pager holding one
 * CarModelNewsSubFragment per category, each made from the serialId argument and a category id.
 * Loading starts in readArguments once the view exists, or later through loadOnce when
 * cacheControl is true. buildTabs, onTabsLoaded and onLoadEmpty each fill tabs and fragments, then
 * call setupViewPager followed by setupTabs. setupWithViewPager creates the tab strip from the
 * adapter, and setupTabs then titles and styles those tabs. The loaded flag, cleared in
 * onDestroyView, allows one setup per view.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import contract.TabDataCallback;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.CarModelNewsTabBean;
import com.ralvadex.news.widget.TabViewHelper;
import com.ralvadex.news.widget.UnScrollViewPager;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型详情 资讯 tab fragment
 */

public class CarModelNewsFragment extends BaseNewsFragment implements TabLayout.OnTabSelectedListener, TabDataCallback.NewsListCallback, Loading.OnReloadListener {

    /**
     * Sub-fragments in tab order, so index i is both the page and the tab at position i. The list
     * outlives the view, which lets loadOnce reattach these fragments instead of creating new
     * ones.
     */
    private List<CarModelNewsSubFragment> fragments = new ArrayList<>();
    /**
     * Tab descriptors that match fragments by index; setupTabs reads the tab titles from here.
     */
    private List<CarModelNewsTabBean.ListBean> tabs = new ArrayList<>();
    private TabPagerAdapter adapter;

    private String serialId;
    /**
     * True once the pager has been set up for the current view; onDestroyView clears it.
     */
    private boolean loaded;

    @BindView(com.ralvadex.news.R2.id.carmodel_tablayout)
    TabLayout mTabLayout;
    @BindView(com.ralvadex.news.R2.id.carmodel_vp_container_news)
    UnScrollViewPager mViewPager;
    @BindView(com.ralvadex.news.R2.id.carmodel_scroll_empty)
    NestedScrollView mEmptyLayout;
    @BindView(com.ralvadex.news.R2.id.carmodel_fl_empty_container)
    FrameLayout mEmptyContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_carmodel_news, inflater, container);
    }

    /**
     * With cacheControl true, loading is deferred until some caller invokes loadOnce.
     */
    public static CarModelNewsFragment newInstance(String serialId, boolean cacheControl) {
        CarModelNewsFragment fragment = new CarModelNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putBoolean("cacheControl", cacheControl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only after the view exists, because loading touches the tab layout
        // and the pager.
        readArguments();
    }

    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            serialId = bundle.getString("serialId");
            boolean cacheControl = bundle.getBoolean("cacheControl", false);
            // cacheControl defaults to false when it is absent, so loading then starts at once.
            if (!cacheControl) {
                loadOnce();
            }
        }
    }

    /**
     * The loaded flag makes repeated calls, including reload, build tabs at most once per
     * instance and set up the pager at most once per view.
     */
    public void loadOnce() {
        if (!loaded) {
            // An empty list means this is the first load for this instance. Otherwise the view was
            // recreated, and the kept fragments only need a new adapter and tab styling.
            if (fragments.isEmpty()) {
                buildTabs();
            } else {
                setupViewPager();
                setupTabs();
            }
            loaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets loadOnce run the setup again for the next view.
        loaded = false;
    }

    private void buildTabs() {
        try {
            mEmptyLayout.setVisibility(View.GONE);

            List<CarModelNewsTabBean.ListBean> list = new ArrayList<>();
            CarModelNewsTabBean.ListBean bean0 = new CarModelNewsTabBean.ListBean();
            bean0.id = 1;
            bean0.text = "全部";
            list.add(bean0);
            CarModelNewsTabBean.ListBean bean1 = new CarModelNewsTabBean.ListBean();
            bean1.id = 3;
            bean1.text = "评测";
            list.add(bean1);
            CarModelNewsTabBean.ListBean bean2 = new CarModelNewsTabBean.ListBean();
            bean2.id = 4;
            bean2.text = "导购";
            list.add(bean2);
            CarModelNewsTabBean.ListBean bean3 = new CarModelNewsTabBean.ListBean();
            bean3.id = 6;
            bean3.text = "原创";
            list.add(bean3);
            // Uses a fixed list of four tabs with ids 1, 3, 4 and 6, in display order; the first
            // tab starts out selected.
            tabs = list;
            for (int i = 0; i < tabs.size(); i++) {
                CarModelNewsTabBean.ListBean listBean = tabs.get(i);
                int id = listBean.id;
                String tabStrName = listBean.text;
                // Each category id goes to its own sub-fragment, along with the same serialId.
                fragments.add(CarModelNewsSubFragment.newInstance(serialId, id));


                TabLayout.Tab tab = mTabLayout.newTab();
                TabViewHelper.setTabTitle(tab, tabStrName);
                if (i == 0) {
                    TabViewHelper.markSelected(tab);
                } else {
                    TabViewHelper.markUnselected(tab);
                }
            }
            setupViewPager();
            setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Reloading goes through loadOnce, so it does nothing while loaded is true.
        loadOnce();
    }

    @Override
    public void onTabsLoaded(List<CarModelNewsTabBean.ListBean> tabs) {
        // Takes the given list as the tabs, then appends one sub-fragment per entry using that
        // entry's id.
        mEmptyLayout.setVisibility(View.GONE);
        this.tabs = tabs;
        for (int i = 0; i < this.tabs.size(); i++) {
            CarModelNewsTabBean.ListBean listBean = this.tabs.get(i);
            int id = listBean.id;
            String tabStrName = listBean.text;
            fragments.add(CarModelNewsSubFragment.newInstance(serialId, id));

            TabLayout.Tab tab = mTabLayout.newTab();
            TabViewHelper.setTabTitle(tab, tabStrName);
            if (i == 0) {
                TabViewHelper.markSelected(tab);
            } else {
                TabViewHelper.markUnselected(tab);
            }
        }

        setupViewPager();
        setupTabs();
    }

    private void setupViewPager() {
        // Creates a new adapter over the shared fragments list each time. Using the child fragment
        // manager makes the pages belong to this fragment.
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Raising the offscreen limit to the page count keeps every page alive. It runs 500 ms
        // later, and the null check covers a view unbound in the meantime, since unbind sets
        // mViewPager to null.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null)
                    mViewPager.setOffscreenPageLimit(fragments.size());
            }
        }, 500);
        // Rebuilds the tabs from the adapter's pages, so it must run after setAdapter and before
        // setupTabs styles them.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void setupTabs() {

        try {
            for (int i = 0; i < tabs.size(); i++) {
                String tabStrName = tabs.get(i).text;
                // getTabAt(i) assumes that tabs and the adapter have the same size and order.
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                TabViewHelper.setTabTitle(tab, tabStrName);
                if (i == 0) {
                    TabViewHelper.markSelected(tab);
                } else {
                    TabViewHelper.markUnselected(tab);
                }
            }
            // Registers this fragment so that selecting a tab moves the pager and restyles the
            // tab.
            mTabLayout.addOnTabSelectedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadEmpty() {
        mEmptyLayout.setVisibility(View.GONE);
        // With no categories, a single tab with id 1 is shown, so the pager never ends up empty.
        List<CarModelNewsTabBean.ListBean> list = new ArrayList<>();
        CarModelNewsTabBean.ListBean bean0 = new CarModelNewsTabBean.ListBean();
        bean0.id = 1;
        bean0.text = "全部";
        list.add(bean0);
        tabs = list;
        for (int i = 0; i < tabs.size(); i++) {
            CarModelNewsTabBean.ListBean listBean = tabs.get(i);
            int id = listBean.id;
            String tabStrName = listBean.text;
            fragments.add(CarModelNewsSubFragment.newInstance(serialId, id));

            TabLayout.Tab tab = mTabLayout.newTab();
            TabViewHelper.setTabTitle(tab, tabStrName);
            if (i == 0) {
                TabViewHelper.markSelected(tab);
            } else {
                TabViewHelper.markUnselected(tab);
            }
        }

        setupViewPager();
        setupTabs();
    }

    @Override
    public boolean isFragmentAdded() {
        // Lets the data callback check that this fragment is still attached before it touches
        // views.
        return isAdded();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        TabViewHelper.setTabSelected(tab, true);
        mViewPager.setCurrentItem(position);
        // Calls onHiddenChanged(false) on the page that is now shown so it can react to becoming
        // visible.
        fragments.get(position).onHiddenChanged(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabViewHelper.setTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A reselect reloads the page of the tapped tab.
        if (CollectionUtils.isNotEmpty(fragments))
            fragments.get(tab.getPosition()).loadData();
    }

    public void onPlaceholder() {

    }


    /**
     * Holds the same list object as the outer fragments field, so getCount follows that list's
     * current size.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<CarModelNewsSubFragment> fragments;

        TabPagerAdapter(FragmentManager fm, List<CarModelNewsSubFragment> fragments) {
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
}
