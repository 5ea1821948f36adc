/*
 * Hosts three video lists of one model in a ViewPager under a TabLayout. Each list is a
 * CarVideoDetailFragment whose page tag is the video type that the presenter maps from its
 * position. The initial tag from the arguments picks the starting page, and that page's list loads
 * at once because its tag matches. Other lists start loading when their tab is selected, through
 * onTagChanged. Because the pager keeps every page alive, visibility is passed to the children by
 * hand through onHiddenChanged.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarVideoPresenter;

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
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频
 */

public class CarVideoFragment extends BaseCarModelFragment implements TabLayout.OnTabSelectedListener {

    private Unbinder unbinder;
    @BindView(com.ralvadex.carmodel.R.id.vp_car_image_content)
    ViewPager mVpCarImageContent;
    @BindView(com.ralvadex.carmodel.R.id.tl_car_image_indicator)
    TabLayout mTlCarImageIndicator;
    @BindView(R.id.ll_car_image_content)
    LinearLayout mLlCarImageContent;
    private CarImageVideoVrActivity activity;
    /**
     * Built once and reused; setupViewPager hands it the same list again when the view is rebuilt.
     */
    private ImageVideoVrPagerAdapter pagerAdapter;
    /**
     * The order must match the presenter's position mapping and the three tracking ids chosen by
     * position in onTabSelected.
     */
    private String[] tabTitles = {"\u5916\u89c2", "\u524d\u6392", "\u540e\u6392"};
    /**
     * Holds one child per title, in tab order; other methods index it by tab position and cast
     * each entry to CarVideoDetailFragment.
     */
    private List<BaseCarModelFragment> fragments = new ArrayList<>();

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * 由子类实现该方法，创建需要的实现类
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public CarVideoFragment() {
        // The tracking page title is set in the constructor, so it is in place before any
        // lifecycle callback.
        setPtitle("chexingshipinye");
    }

    public CarVideoPresenter newPresenter(){
        return((CarVideoPresenter)new CarVideoPresenter(this));
    }
    private String modelId = "";
    private String selectedTag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_fragment_car_video, container, false);
        // The cast requires this fragment to be hosted by CarImageVideoVrActivity; any other host
        // throws here.
        activity = (CarImageVideoVrActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private Bundle arguments;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected; with none, the next line throws. A missing ModelId or
        // onSelectedTag reads as null.
        arguments = getArguments();
        modelId = arguments.getString("ModelId");
        HashMap<String,Object> params = new HashMap<>();
        params.put("refid", modelId);
        Eventor.setPageParams(params);
        selectedTag = arguments.getString("onSelectedTag");
        setupViewPager();
        // The tabs are created from the pager adapter here, so setupTabs must come after this call
        // to find them with getTabAt.
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        setupTabs();
    }

    private void setupTabs() {
        for (int position = 0; position < tabTitles.length; position++) {
            String title = tabTitles[position];
            TabLayout.Tab tab = mTlCarImageIndicator.getTabAt(position);
            TabStyleHelper.setTabText(tab, title);
            // Only the tab whose position the presenter maps from the initial tag is styled as
            // selected; the rest are styled unselected.
            if (position == ((CarVideoPresenter) presenter).videoTypeToIndex(selectedTag)) {
                TabStyleHelper.selectTab(tab);
            } else {
                TabStyleHelper.unselectTab(tab);
            }
        }
        // The listener is added last. The initial page chosen in setupViewPager therefore causes
        // no tracking click and no onTagChanged, because that child already loads through its
        // matching tag.
        mTlCarImageIndicator.addOnTabSelectedListener(this);
    }

    private void setupViewPager() {
        // Children are created only on the first call; after the view is rebuilt, the existing
        // instances are kept and only the adapter is set again.
        if (fragments.isEmpty()) {
            for (int position = 0; position < tabTitles.length; position++) {
                // Every child gets the same selectedTag, but only the child whose type equals it,
                // ignoring case, loads when its list is set up.
                CarVideoDetailFragment fragment = CarVideoDetailFragment.newInstance(((CarVideoPresenter) presenter).indexToVideoType(position),selectedTag,modelId);
                fragments.add(fragment);
            }
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
        // A limit equal to the page count keeps every child created. This is why visibility has to
        // be pushed to the children with onHiddenChanged.
        mVpCarImageContent.setOffscreenPageLimit(fragments.size());
        mVpCarImageContent.setCurrentItem(((CarVideoPresenter) presenter).videoTypeToIndex(selectedTag));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabStyleHelper.selectTab(tab);
        int position = tab.getPosition();
        ((CarVideoDetailFragment)fragments.get(tab.getPosition())).onTagChanged(
            ((CarVideoPresenter) presenter).indexToVideoType(tab.getPosition()));
        updateFragmentVisibility(position);
        // Each of the three positions sends its own tracking id, so reordering tabTitles would
        // misreport clicks.
        if (position == 0){
            EventorUtils2.trackClick("shipinwaiguan");
        }
        else if (position == 1){
            EventorUtils2.trackClick("shipinianpai");
        }
        else if (position == 2){
            EventorUtils2.trackClick("shipinhoupai");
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
     * On show, the selected child is told its own video type and marked visible. On hide, every
     * child is told an unmatched tag and marked hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            notifyTabsHidden();
        }
        else {
            if (!(fragments == null || fragments.size() <= 0)){
                // Falls back to the first page when the pager view does not exist.
                int position = mVpCarImageContent != null ? mVpCarImageContent.getCurrentItem() : 0;
                ((CarVideoDetailFragment)fragments.get(position)).onTagChanged(
                    ((CarVideoPresenter) presenter).indexToVideoType(position));
                updateFragmentVisibility(position);
            }
        }
        super.onHiddenChanged(hidden);
    }

    private void notifyTabsHidden() {
        if (fragments != null && fragments.size() > 0){
            for (int i = 0;i < fragments.size();i++){
                ((CarVideoDetailFragment)fragments.get(i)).onTagChanged("");//不相等的标签
                // Every child is marked hidden, including the one on screen, because this whole
                // fragment is being hidden.
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }
    /**
     * Exactly one child, the one at tabPosition, is marked visible; all others are marked hidden.
     */
    private void updateFragmentVisibility(int tabPosition){
        for (int i =0;i <fragments.size();i++){
            if (tabPosition == i){
                fragments.get(i).onHiddenChanged(false);
            }
            else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }
}
