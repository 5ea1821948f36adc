/*
 * Shows two swipeable pages, one from FollowFragment and one from FansFragment, both built for
 * userId, under a tab title bar. The router's param injector fills userId and tabName from the
 * "id" and "tab" extras, which start also writes. onCreate sets the layout and then calls
 * isTransactionIdle, which links tabs and pager both ways: a tab click moves the pager and a page
 * change moves the tab highlight, so the two stay in step. tabName picks the page shown first.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import common.AccountManager;

import butterknife.BindView;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.libcommon.widgets.navigation.OnTabClickListener;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.personalcenter.adapter.BasePersonalFragmentPagerAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.FansFragment;
import com.ralvadex.personalcenter.fragemnt.FollowFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "user/relationlist", scheme = "draronoApp", host = "")
public class MyRelationActivity extends BasePersonalCenterActivity {
    /**
     * The "tab" value that opens the fans page; any other value, including null or FOLLOW_TAB,
     * opens the follow page.
     */
    public static final String FANS_TAB = "fans";
    public static final String FOLLOW_TAB = "follow";

    @IntentParam(name = "id")
    int userId;
    @IntentParam(name = "tab")
    String tabName;

    public static void start(Context context, int userId, String tabName) {
        Intent intent = new Intent(context, MyRelationActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("tab", tabName);
        context.startActivity(intent);
    }

    @BindView(R.layout.component_address_tab_textview)
    ViewPager mViewPager;

    private BPNavigationView navigationView;
    private TitleBar tabNavigator;
    /**
     * Titles in page order: index 0 matches FollowFragment and index 1 FansFragment, an order the
     * tab click listener and the final setCurrentItem both rely on.
     */
    private String[] tabTitles = {"关注的人", "粉丝"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_relation_activity);
        isTransactionIdle();
    }

    private void isTransactionIdle() {
        tabNavigator = tabTitleStyle()
                .defaultStyle()
                .setViewPager(mViewPager)
                .setTitles(tabTitles);
        tabNavigator.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(final int index) {
                // false jumps without the slide animation; index 0 is reported as the follow tab
                // and any other index as fans.
                mViewPager.setCurrentItem(index, false);
                if (index == 0) {
                    AccountManager.onFollowTabSelected();
                } else {
                    AccountManager.onFansTabSelected();
                }
            }
        }).selectTab(0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FollowFragment.newInstance(userId));
        fragments.add(FansFragment.newInstance(userId));
        BasePersonalFragmentPagerAdapter adapter = new BasePersonalFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabNavigator.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // equals is called on the constant, so a missing "tab" extra (null tabName) falls to page
        // 0 rather than throwing; moving to page 1 goes through onPageSelected, which highlights
        // the fans tab.
        if (FANS_TAB.equals(tabName)) {
            mViewPager.setCurrentItem(1, false);
        } else {
            mViewPager.setCurrentItem(0, false);
        }
    }

}
