/*
 * Shows a brand's car series on two pages, on-sale and stopped-sale, with each page a
 * SerialListFragment inside a view pager. A tab indicator is linked to that pager. The masterId,
 * masterName and en extras fill the three @IntentParam fields, and initViewPager passes those
 * fields on to both fragments. onCreate records the page parameters for event tracking, binds the
 * views, and then builds the tabs and the pager in that order. Selecting a tab moves the pager,
 * and swiping the pager re-selects the tab, so the two stay in step.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.SerialListPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.SerialListViewPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.SerialListFragment;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SerialListActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    @BindView(R2.id.tabView)
    BpTabIndicator mTabs;

    @BindView(R2.id.viewpager)
    SuperViewPager mViewPager;

    @IntentParam("masterId")
    String masterId;
    @IntentParam("masterName")
    String masterName;
    @IntentParam("en")
    int entrance;

    private SerialListFragment onSaleFragment;
    private SerialListFragment stopSaleFragment;

    private List<Fragment> fragments;


    @Override
    public BasePresenter createPresenter() {
        // Each call builds a new SerialListPresenter, so createPresenter and getPresenter never
        // return the same instance.
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context,String masterId,String masterName, int entrance){
        Intent mIntent=new Intent(context,SerialListActivity.class);
        mIntent.putExtra("masterId",masterId);
        mIntent.putExtra("masterName",masterName);
        mIntent.putExtra("en",entrance);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_serial_list);
        // The tracking parameters use masterId as "pid" with a fixed "brand" type, so masterId
        // must already be set at this point.
        HashMap<String,Object> map=new HashMap<>();
        map.put("pid",masterId);
        map.put("dtype","brand");
        Eventor.setPageParams(map);
        // Binding must come before initTabs, because mTabs and mViewPager are only assigned by
        // ButterKnife.
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {
        mTabs.setViewPager(mViewPager);
        mTabs.setTabs("在售","停售");
        mTabs.setOnTabSelectedListener(this);
        mTabs.setSelection(0);

        initViewPager();
    }

    private void initViewPager() {
        // There are only two pages, so a limit of 3 keeps both fragments alive instead of
        // recreating them when the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        fragments=new ArrayList<>();
        // The order of the list fixes the page positions: 0 is on sale and 1 is stopped sale.
        // These match the tab labels and the positions that onTabSelected tracks. The trailing 1
        // and 2 are passed through to each fragment unchanged.
        onSaleFragment=SerialListFragment.newInstance(masterId,masterName,entrance,1);
        stopSaleFragment=SerialListFragment.newInstance(masterId,masterName,entrance,2);
        stopSaleFragment.setSourceType(1);
        fragments.add(onSaleFragment);
        fragments.add(stopSaleFragment);
        SerialListViewPagerAdapter adapter=new SerialListViewPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
    }

    public SerialListPresenter newPresenter() {
        return new SerialListPresenter(this);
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

    @OnClick(R2.id.iv_back)
    public void activityClose(){
        finish();
    }

    @Override
    public void onTabSelected(int position) {
        // The switch happens without animation. Only positions 0 and 1 send a tracking click, and
        // any other position only moves the pager.
        mViewPager.setCurrentItem(position,false);
        if(position==0){
            EventorUtils2.trackClick("zaishoutab");
        }else if(position==1){
            EventorUtils2.trackClick("tingshoutab");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs when the user swipes, so the indicator follows the page that is now visible.
        mTabs.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
