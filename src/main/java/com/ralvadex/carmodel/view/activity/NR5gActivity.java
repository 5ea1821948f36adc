/*
 * Hosts two fragments in a ViewPager under a BpTabIndicator and opens on the tab given by
 * tabIndex, which comes from the "5gTab" intent parameter. ButterKnife binds the views in onCreate
 * before initTabs uses them, and the binding is released in onDestroy. Tab selections from the
 * indicator go to onTabSelected, which marks the fragment visible, moves the pager and records a
 * tracking event for that position. The presenter's request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import presenter.NR5gPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.view.fragment.Live5gFragment;
import com.ralvadex.carmodel.view.fragment.VR5gFragment;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(scheme = "draronoApp", value = "xuanche/NR5g", desc = "5g页面")
public class NR5gActivity extends BaseCarModelActivity implements OnTabSelectedListener {

    @BindView(R2.id.carmodel_back_5g)
    TextView mBack5g;
    @BindView(R2.id.carmodel_tabs_5g)
    BpTabIndicator mTabs5g;
    @BindView(R2.id.carmodel_vp_5g)
    ViewPager mVp5g;
    private Unbinder unbinder;
    /**
     * The order matters: index 0 is VR5gFragment and index 1 is Live5gFragment, matching the tab
     * titles set in initTabs and the positions used by onTabSelected.
     */
    private List<BaseCarModelFragment> fragments;

    /**
     * 0：超清全景页面
     * 1：5g直播页面
     */
    @IntentParam(value = "5gTab")
    public int tabIndex;

    @Override
    public Object createPresenter() {
        return createNR5gPresenter();
    }

    @Override
    public AutoCollector createPresenterContract() {
        return createNR5gPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_nr5g);
        // Must run before initTabs, which uses the bound mTabs5g and mVp5g.
        unbinder = ButterKnife.bind(this);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        VR5gFragment mVR5gFragment = new VR5gFragment();
        Live5gFragment mLive5gFragment = new Live5gFragment();
        fragments.add(mVR5gFragment);
        fragments.add(mLive5gFragment);

        mTabs5g.setViewPager(mVp5g);
        mTabs5g.setTabs("超清全景", "4K直播");
        mTabs5g.setOnTabSelectedListener(this);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVp5g.setAdapter(adapter);
        // Any value other than 1 opens the first tab, including the default 0 and out-of-range
        // numbers such as 5.
        if (tabIndex == 1) {
            mTabs5g.setSelection(1);
        } else {
            mTabs5g.setSelection(0);
        }
    }

    public NR5gPresenter createNR5gPresenter() {
        return new NR5gPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {

    }

    @Override
    public void onRequestFail(String tag, Throwable error) {

    }

    @OnClick(R2.id.carmodel_back_5g)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(int position) {
        // position indexes fragments directly, so the indicator must only report 0 or 1. The
        // fragment is flagged visible before the pager switches to it.
        fragments.get(position).setUserVisibleHint(true);
        mVp5g.setCurrentItem(position);

        if (position == 0) {
            EventTracker.track("chaoqingquanjingtab");
        } else if (position == 1) {
            EventTracker.track("4kzhibotab");
        }
    }
}
