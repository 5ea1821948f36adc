/*
 * Shows a car series' parameters in a view pager, either as two tabs (a summary page and the full
 * parameter page) or as the full page alone. After the layout is bound, the series id from the
 * intent is parsed and the presenter is asked whether a summary exists. Its answer, or a failure,
 * comes back to onRequestSuccess or onRequestFail under KEY_IS_HAVE_SIMPLE, and either one calls
 * setupPages. setupPages requests share data, which comes back under SHARE_CAR_TAG and puts a
 * share button in the title bar. The last selected tab is kept in preferences across launches, and
 * orientation changes toggle fullscreen and the title bar.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarSimpleParamPresenter;
import carmodel.presenter.NativeFeatures;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.CarModelParamFragment;
import com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.ralvadex.libshare.model.StaticsInfo;

import java.util.ArrayList;
import java.util.List;

public class CarModelSimpleParamActivity extends BaseCarModelActivity {

    /**
     * Tag under which share data is requested and matched in onRequestSuccess. The other public
     * constants are intent extra keys; createIntent and createIntentWithSaleState write the series
     * id, name and sale state under them.
     */
    public static final String SHARE_CAR_TAG = "S_TAG_SHARE_CAR";
    public static final String KEY_SERIESNAME = "S_KEY_SERIESNAME";
    public static final String KEY_SERIALID = "S_KEY_SERIALID";
    public static final String KEY_CAR_ID = "S_KEY_CARID";
    public static final String KEY_ACTION = "S_KEY_ACTION";
    public static final String KEY_SALE_STATE = "S_KEY_SALE_STATE";

    /**
     * Tag handed to loadSimpleParam and matched in both onRequestSuccess and onRequestFail, so the
     * has-summary reply can be told apart from share replies.
     */
    private static final String KEY_IS_HAVE_SIMPLE = "isHaveSimple";
    private static final String LOG_TAG = "CarModelSimpleParamActi";
    @BindView(R2.id.carmodel_viewpager)
    CarModelNotDragViewPager mViewpager;
    /**
     * Set from the presenter's Boolean reply or forced false on failure. It decides the tab
     * layout, and whether onDestroy saves the current page.
     */
    private Boolean haveSimple = false;
    /**
     * Built in the tabbed branch of setupPages and null before that; onConfigurationChanged calls
     * it to show or hide the title.
     */
    private NavigationStyle tabHelper;
    private String serialId;
    private String seriesName;
    private String saleState;
    private ShareBean shareBean;
    /**
     * Style returned by setTabs; onRequestSuccess hangs the share icon and its click listener on
     * it.
     */
    private NavigationStyle titleStyle;
    /**
     * Index of the page last selected, kept in step by the page change listener and written to
     * preferences in onDestroy.
     */
    private int currentPage = 0;
    /**
     * When true, setupPages builds only the single full-params page, with no tab bar or listeners.
     */
    private boolean reloadParams = false;
    private CarModelSimpleParamFragment simpleParamFragment;
    private CarModelParamFragment paramFragment;
    private ViewGroup rootContainer;
    /**
     * Root container params captured in onCreate, put back in portrait after landscape has
     * replaced them with match-parent params.
     */
    private ViewGroup.LayoutParams rootLayoutParams;
    private Unbinder unbinder;
    private View placeholderView;

    @Override
    public BasePresenter createPresenter() {
        return newSimpleParamPresenter();
    }

    @Override
    public Object getPresenter() {
        return newSimpleParamPresenter();
    }

    /**
     * Carries only the series id and name, so saleState reads as null in loadIntentData and
     * reaches CarModelParamFragment as null.
     */
    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName) {
        Intent intent = new Intent(context, CarModelSimpleParamActivity.class);
        intent.putExtra(KEY_SERIALID, serialId);
        intent.putExtra(KEY_SERIESNAME, serialName);
        return intent;
    }

    public static Intent createIntentWithSaleState(Context context, @Nullable String serialId, @Nullable String serialName, String saleState) {
        Intent intent = new Intent(context, CarModelSimpleParamActivity.class);
        intent.putExtra(KEY_SERIALID, serialId);
        intent.putExtra(KEY_SERIESNAME, serialName);
        intent.putExtra(KEY_SALE_STATE, saleState);
        return intent;
    }

    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // SystemClock.currentThreadTimeMillis counts only CPU time spent on this thread, not wall
        // time; onResume logs the difference from this mark.
        startTime = SystemClock.currentThreadTimeMillis();

        setContentView(R.layout.carmodel_activity_simple_param_layout);
        // Views are bound before loadIntentData, so mViewpager is already set when a presenter
        // reply calls setupPages.
        unbinder = ButterKnife.bind(this);
        loadIntentData();
        try {
            // Caches the root container params for onConfigurationChanged. If the container is
            // missing or not a ViewGroup, the screen is locked to portrait, so the landscape
            // switch is never needed.
            rootLayoutParams = ((ViewGroup) getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container)).getLayoutParams();
        } catch (Exception e) {
            setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            Log.e(LOG_TAG,"横屏操作失败");
            e.printStackTrace();
        }
    }

    /**
     * Reads the three extras and starts the has-summary request. A null or non-numeric series id
     * such as "abc" makes Integer.parseInt throw, and the activity finishes. Any exception from
     * the presenter call is handled the same way.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        serialId = intent.getStringExtra(KEY_SERIALID);
        seriesName = intent.getStringExtra(KEY_SERIESNAME);
        saleState = intent.getStringExtra(KEY_SALE_STATE);
        try {
            int serielIdint = Integer.parseInt(serialId);
            ((CarSimpleParamPresenter) presenter).loadSimpleParam(KEY_IS_HAVE_SIMPLE, serielIdint, this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG-简版参配activity:", SystemClock.currentThreadTimeMillis() - startTime + "ms");
    }


    /**
     * Puts only the full-params fragment in the pager and requests share data. No tab bar is built
     * here, so tabHelper and titleStyle keep whatever values they already had.
     */
    private void setupSingleParamPage() {
        mViewpager.setNoScroll(true);

        List<BaseCarModelFragment> fragmentList = new ArrayList();
        //只有1Tab参配页
        paramFragment = CarModelParamFragment.newInstance(serialId, seriesName, saleState);
        fragmentList.add(paramFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        ((CarSimpleParamPresenter) presenter).loadPropertyShare(SHARE_CAR_TAG, this, serialId);
        mViewpager.setNoScroll(true);
    }


    /**
     * Builds the fragments and the tab bar, plus the two listeners that keep tab and pager
     * selection in step. It then restores the page saved in preferences.
     */
    private void setupPages() {
        if (reloadParams) {
            setupSingleParamPage();
        } else {
            tabHelper = tabTitleStyle().build();
            List<BaseCarModelFragment> fragmentList = new ArrayList();
            // Page saved by onDestroy under "simpleParam", 0 when nothing is stored. With two
            // tabs, a saved 1 opens on the full-params tab. With one page,
            // ViewPager.setCurrentItem clamps 1 down to 0.
            int pageIndex = AutoEasyPrefs.getDefaultInstance().getInt("simpleParam", 0);

            if (haveSimple) {
                //参配tab
                titleStyle = tabHelper.setTabs(new String[]{"概述", "完整参配"});
                //简版参配
                simpleParamFragment = CarModelSimpleParamFragment.newInstance(serialId, seriesName);
                fragmentList.add(simpleParamFragment);
                //完整参配
                paramFragment = CarModelParamFragment.newInstance(serialId, seriesName, saleState);
                fragmentList.add(paramFragment);
            } else {//只有1Tab参配页
                titleStyle = tabHelper.setTabs(new String[]{"完整参配"});
                titleStyle.selectTab(0);
                paramFragment = CarModelParamFragment.newInstance(serialId, seriesName, saleState);
                fragmentList.add(paramFragment);
            }
            ((CarSimpleParamPresenter) presenter).loadPropertyShare(SHARE_CAR_TAG, this, serialId);

            mViewpager.setNoScroll(true);
            FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
            mViewpager.setAdapter(adapter);

            // Each page change, by tab tap or by code, moves the tab highlight and records the
            // index in currentPage for onDestroy.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    tabHelper.selectTab(position);
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
            tabHelper.setTabSelectListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    // Position 1 exists only in the two-tab layout, where it is the full-params
                    // tab. Its click is tracked before the pager scrolls there.
                    if (1 == position) {

                        EventorUtils2.trackClick("wanzhengcanpei");
                    }
                    mViewpager.setCurrentItem(position, true);
                }
            });
            // Tab and pager both move to the saved index. setCurrentItem fires onPageSelected only
            // when the index changes, and that callback also sets currentPage.
            titleStyle.selectTab(pageIndex);
            mViewpager.setCurrentItem(pageIndex, true);
        }
    }

    public CarSimpleParamPresenter newSimpleParamPresenter() {
        return new CarSimpleParamPresenter(this);
    }


    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Dispatches on the request tag. A ShareBean is stored and gets a share icon whose click
     * builds a share request from the bean, with statistics keyed by the series id. A Boolean sets
     * haveSimple and builds the pages. Null or other data types are ignored, and for the
     * has-summary tag the pager then gets no adapter.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case SHARE_CAR_TAG:
                if (data != null && data instanceof ShareBean) {
                    shareBean = (ShareBean) data;
                    if (shareBean != null) {
                        if (titleStyle != null) {
                            titleStyle.setTabTextSize(0).setTabIndicatorHeight(R.drawable.carmodel_common_share_icon).setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareBean != null) {
                                        NativeFeatures.newShareRequest()
                                                .title(shareBean.getTitle())
                                                .content(shareBean.getContent())
                                                .link(shareBean.getH5Url())
                                                .imgUrl(shareBean.getWhiteCoverImg())
                                                .appletId(shareBean.getAppletId())
                                                .setLitePath(shareBean.getAppletUrl())
                                                .staticsInfo(new StaticsInfo(serialId, "car_params"))
                                                .setLiteApp(true)
                                                .excute(CarModelSimpleParamActivity.this);
                                    }
                                }
                            });
                        } else
                            titleStyle.setTabTextSize(8);
                    }

                }
                break;
            case KEY_IS_HAVE_SIMPLE:
                if (data != null && data instanceof Boolean) {
                    haveSimple = (Boolean) data;
                    setupPages();
                    if (haveSimple) {
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only the has-summary failure is handled. A failed share request leaves the title bar
        // without a share button.
        if (KEY_IS_HAVE_SIMPLE.equals(tag)) {
            // Without the result, fall back to the single full-params page.
            haveSimple = false;
            setupPages();
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the two-tab layout saves its page. After a single-page visit, the index stored by
        // an earlier two-tab visit is kept.
        unbinder.unbind();
        if (haveSimple) {
            AutoEasyPrefs.getDefaultInstance().putInt("simpleParam", currentPage);
            AutoEasyPrefs.getDefaultInstance().release();
        }

    }

    /**
     * In portrait it clears fullscreen, shows the title and restores the cached root params. In
     * landscape it goes fullscreen, hides the title and stretches the root container with
     * match-parent CoordinatorLayout params. Any exception during the switch locks the screen to
     * portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(LOG_TAG," -- onConfigurationChanged");
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tabHelper.setTitleVisible(true);
                getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container).setLayoutParams(rootLayoutParams);
                Log.d(LOG_TAG," -- onConfigurationChanged  可以在竖屏方向 to do something");
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tabHelper.setTitleVisible(false);
                getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container).setLayoutParams(
                        new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Log.d(LOG_TAG," -- onConfigurationChanged  可以在横屏方向 to do something");
            }
        } catch (Exception e)
        {
            Log.e(LOG_TAG," -- onConfigurationChanged  横屏操作失败 to do something");
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            e.printStackTrace();
        }


    }




}
