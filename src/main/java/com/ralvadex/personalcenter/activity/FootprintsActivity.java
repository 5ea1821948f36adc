/*
 * Shows the user's browsing history as seven swipeable pages, one fragment per category, under a
 * tab header whose titles come from the titles array. onCreate binds the views, builds the tab
 * header in setupTabs and then fills the pager in isTransactionIdle. That order is required,
 * because isTransactionIdle registers listeners on tabHeader. Swiping a page selects the matching
 * tab, and tapping a tab jumps the pager and reports the chosen position to AccountManager.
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
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectListener;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.MyPagerAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(
        path = "myfootprints",
        desc = "",
        host = "user",
        interceptor = "uri_login_interceptor"
)

public class FootprintsActivity extends BasePersonalCenterActivity {
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in setupTabs and null until then.
     */
    private TitleBar tabHeader;

    /**
     * Resolved when the activity instance is constructed, before onCreate runs. The order must
     * match the fragment order built in isTransactionIdle, since tab index and page index are used
     * interchangeably.
     */
    private String[] titles = {
            ResourceUtils.getString(R.string.personcenter_car_type)
            , ResourceUtils.getString(R.string.personcenter_article)
            , ResourceUtils.getString(R.string.personcenter_video)
            , ResourceUtils.getString(R.string.personcenter_live)
            , ResourceUtils.getString(R.string.personcenter_personal_community)
            , ResourceUtils.getString(R.string.personcenter_footprint_ask)
            , ResourceUtils.getString(R.string.personcenter_public_praise)
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, FootprintsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_footprints);
        // Drops the window background so that only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        setupTabs();
        isTransactionIdle();
    }

    private void isTransactionIdle() {
        // Seven fragments, in the same order as titles.
        List<Fragment> fragments = new ArrayList<>();
        /*浏览车型*/
        fragments.add(LoginHelper.createCarTypeFragment());
        /*文章*/
        fragments.add(LoginHelper.createArticleFragment());
        //视频
        fragments.add(LoginHelper.createVideoFragment());
        //直播
        fragments.add(LoginHelper.createLiveFragment());
        //社区
        fragments.add(LoginHelper.createCommunityFragment());
        //问答
        fragments.add(LoginHelper.createAskFragment());
        //口碑
        fragments.add(LoginHelper.createFragment("4", LoginHelper.getUserId()));
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With seven pages, a limit of six keeps every page alive, so switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes.
                tabHeader.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabHeader.setOnTabSelectListener((OnTabSelectListener) position -> {
            // Passing false jumps straight to the page without the swipe animation.
            mViewPager.setCurrentItem(position, false);
            AccountManager.reportTabSelected(position);
        });
        // Starts on the first tab.
        tabHeader.selectTab(0);
    }

    private void setupTabs() {
        tabHeader = tabStyle()
                .defaultStyle()
                .setTitle(ResourceUtils.getString(R.string.personcenter_my_footprints))
                .setViewPager(mViewPager)
                .setScrollable(false)
                .setTabs(titles);
    }
}
