/*
 * Hosts the VR section for one car model. It builds one CarVRDetailFragment per tab title inside a
 * ViewPager and links a TabLayout to it. onViewCreated reads the arguments, then runs setupPager
 * before setupWithViewPager and setupTabs, because the tabs are created from the pager's pages.
 * The presenter maps tab indexes to tag strings and the selected tag back to an index. Tab
 * selections and re-showing the fragment forward a tag to a child page, which starts loading only
 * if that tag matches its own and it has not loaded yet.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.VRPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarVRFragment extends BaseCarModelFragment<VRPresenter> implements TabLayout.OnTabSelectedListener {

    @BindView(2131494001)
    ViewPager mVpCarImageContent;
    @BindView(2131493783)
    TabLayout mTlCarImageIndicator;
    @BindView(2131493473)
    LinearLayout mLlCarImageContent;
    /**
     * The array length fixes how many pages and tabs exist; each index is passed to
     * presenter.getTabTag.
     */
    private String[] tabTitles = new String[]{"外观", "内饰"};
    //内容列表
    private List<BaseCarModelFragment> fragments = new ArrayList<>();
    //页面适配器
    private ImageVideoVrPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    private String modelId = "";
    private String pageTag = "";
    private String selectedTag = "";
    private Bundle arguments;
    private CarImageVideoVrActivity activity;

    /**
     * Sets the page title used for tracking at construction time.
     */
    public CarVRFragment() {
        setPtitle("chexingvr");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.carmodel_fragment_car_vr, container, false);
        // Assumes the hosting activity is a CarImageVideoVrActivity.
        activity = (CarImageVideoVrActivity) getActivity();
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arguments = getArguments();
        // Assumes arguments were set; getArguments would otherwise return null and this would
        // throw.
        modelId = arguments.getString("ModelId");

        HashMap<String, Object> param = new HashMap<>();
        param.put("refid", modelId);
        Eventor.setPageParams(param);

        pageTag = arguments.getString("pageTag");
        selectedTag = arguments.getString("onSelectedTag");
        // The pager needs its adapter before setupWithViewPager so tabs exist for setupTabs to
        // style.
        setupPager();
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        setupTabs();
    }

    private void setupTabs() {
        for (int index = 0; index < tabTitles.length; index++) {
            String title = tabTitles[index];
            TabLayout.Tab tab = mTlCarImageIndicator.getTabAt(index);
            TabStyleHelper.setTabText(tab, title);
            // The tab whose index the presenter derives from selectedTag is styled as selected;
            // all others are unselected.
            if (index == presenter.getTabIndex(selectedTag)) {
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
        }
        mTlCarImageIndicator.addOnTabSelectedListener(this);
    }

    private void setupPager() {
        // Children are built once; if the view is recreated the same list is reused. Each child
        // gets the same selectedTag, so only the one whose tab tag matches loads immediately.
        if (fragments.isEmpty()) {
            for (int index = 0; index < tabTitles.length; index++) {
                fragments.add(CarVRDetailFragment.newInstance(presenter.getTabTag(index), selectedTag, modelId));
            }
        }
        // An existing adapter is reattached to the new ViewPager and told its data changed.
        if (pagerAdapter == null) {
            pagerAdapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeping every page offscreen stops the pager from destroying children and losing their
        // loaded lists.
        mVpCarImageContent.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestStart(String callFlag) {

    }

    @Override
    public void onRequestSuccess(String callFlag, Object o) {

    }

    @Override
    public void onRequestFail(String callFlag, Throwable ex) {

    }

    @Override
    public VRPresenter createPresenter() {
        return new VRPresenter(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabStyleHelper.selectTab(tab);
        int position = tab.getPosition();
        ((CarVRDetailFragment) fragments.get(position)).onTagChanged(presenter.getTabTag(position));
        if (position == 0) {
            EventorUtils2.trackClick("vrwaiguan");
        } else if (position == 1) {
            EventorUtils2.trackClick("vrneishi");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabStyleHelper.unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * When shown again, sends a fixed tag to the first page; it loads only if that tag matches its
     * page tag and it has not loaded before.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (fragments != null && fragments.size() > 0) {
                ((CarVRDetailFragment) fragments.get(0)).onTagChanged("Vr_Outward");
            }
        }
    }
}
