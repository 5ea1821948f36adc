/*
 * Builds a tabbed car-model page whose tabs, tab colors and child pages follow a remote config.
 * initialLoad requests the "draronoCar" config. applyCarConfig copies its flags, titles and URLs
 * into fields, and updateTabs runs on success, null result or error. It picks 3 to 6 tabs with
 * matching color arrays and titles, then setupViewPager builds the child fragments in the same
 * order. onPageScrolled blends per-page colors into the app bar and status view, and
 * onPageSelected tracks the click and has CityChannelPresenter refresh the page. City changes from
 * EventBus or an activity result pass through updateCity, and selecting this page notifies the
 * children and loads an ad whose title is stored as the search hint.
 */
package com.ralvadex.carmodel;

import carmodel.presenter.CityChannelPresenter;
import carmodel.presenter.ResultObserver;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.HomeFragmentViewPagerAdapter;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.ConfigStrings;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.fragment.HomeAutoShowFragment;
import com.ralvadex.carmodel.view.fragment.HomeImportFragment;
import com.ralvadex.carmodel.view.fragment.HomeLuxuryBrandFragment;
import com.ralvadex.carmodel.view.fragment.HomeNewCarBrandFragment;
import com.ralvadex.carmodel.view.fragment.HomeNewEnergyFragment;
import com.ralvadex.carmodel.view.fragment.HomeTaoCheFragment;
import com.ralvadex.carmodel.view.fragment.TeHuiPinPaiFragment;
import com.ralvadex.carmodel.widget.home.HomeViewPager;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top tab page of the car model section. It shows three fixed tabs (新车, 新能源, 豪华品牌) and up to three
 * optional ones (车展, 平行进口, 特惠品牌), switched on by the "draronoCar" remote config. Each tab is backed
 * by one child fragment in a ViewPager.
 */
@ActivityRouter(startUrl = "", name = "CarModelIndexFragment")
public class CarModelIndexFragment extends BaseLazyFragment implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    /**
     * Key of the intent extra that onActivityResult reads as a JSON-encoded CommonCityBean.
     */
    private static final String CITY_EXTRA_KEY = "KEY_INDEX_FRAGMENT_CITY";
    /**
     * Request code that onActivityResult matches to treat a result as a city pick; results with
     * any other code are ignored.
     */
    private static final int REQUEST_CODE_CITY = 1999;

    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView, after which the bound
     * view fields must not be used.
     */
    Unbinder unbinder;
    /**
     * Static, so the value is shared by all instances. updateTabs sets it back to 0 with its
     * setSelection(0), as the rebuilt pager starts on page 0.
     */
    public static int currentIndex = 0;
    /**
     * Number of visible tabs, set by updateTabs to 3, 4, 5 or 6. setupViewPager uses it as the
     * offscreen page limit and onPageScrolled as the bound of its tab-view loop, so it must match
     * the number of titles passed to setTabs.
     */
    int tabCount;

    @BindView(R2.id.home_tabs)
    BpTabIndicator mHomeTabs;
    @BindView(R2.id.home_viewpager)
    HomeViewPager mHomeViewpager;
    @BindView(R2.id.car_model_container)
    LinearLayout mCarmodelContainer;
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R2.id.abl_layout)
    AppBarLayout mBarLayout;

    private List<BaseLazyFragment> fragmentList;
    private HomeNewEnergyFragment newEnergyFragment;
    private HomeNewCarBrandFragment newCarBrandFragment;
    private HomeLuxuryBrandFragment luxuryBrandFragment;
    private HomeTaoCheFragment taoCheFragment;
    private TeHuiPinPaiFragment teHuiPinPaiFragment;
    private HomeImportFragment importFragment;
    private HomeAutoShowFragment autoShowFragment;

    /**
     * Four-entry defaults for the per-page color sets. updateTabs replaces each set with an array
     * of tabCount entries, except when no optional tab is shown; then the arrays already held are
     * kept. onPageScrolled reads them modulo their length, so a length that differs from the page
     * count wraps instead of overflowing.
     */
    int[] tabColorSet1 = new int[]{
            0xffe6e6e6,
            0xffffffff,
            0xff907f66,
            0xffe6e6e6
    };
    int[] tabColorSet2 = new int[]{
            0xffa7a7a7,
            0xffffffff,
            0xff907f66,
            0xffa7a7a7
    };
    int[] tabColorSet3 = new int[]{
            0xff222222,
            0xffffffff,
            0xff847f72,
            0xff222222};
    int[] tabColorSet4 = new int[]{
            0xffeeeeee,
            0xffffffff,
            0xff8e806c,
            0xffeeeeee};

    /**
     * Text color per page; onPageScrolled blends neighbouring entries and applies the result to
     * every tab view. Indices 1 and 2 differ from index 0, so the text color only shifts while
     * scrolling next to those pages.
     */
    int[] tabTextColors = new int[]{
            0xff222222,
            0xffffffff,
            0xfff4d099,
            0xff222222
    };

    /**
     * Background per page, blended in onPageScrolled and applied to the app bar and the status
     * view. At positionOffset 0.5 between pages 0 and 1 the bar shows a blend of entries 0 and 1,
     * and a settled page (offset 0) shows its own entry exactly.
     */
    int[] tabBackgroundColors = new int[]{
            0xffffffff,
            0xff18ccba,
            0xff3b3b3b,
            0xffffffff
    };

    /**
     * Indicator colors handed to mHomeTabs.setColors in updateTabs; unlike the other arrays they
     * are not blended during scrolling.
     */
    int[] tabIndicatorColors = new int[]{
            0xffff4b3b,
            0xffffffff,
            0xfff4d099,
            0xffff4b3b
    };
    /**
     * Taken from the host activity and inserted at the top of the container in onViewCreated.
     * onPageScrolled tints it with the same blended background as the app bar, and a null value
     * skips both steps.
     */
    private View statusView;
    /**
     * First ad from the latest loadAd result; clearSearchHint resets it to null, and setSearchHint
     * passes it to AdManager only while it is set.
     */
    private AdBean adBean;
    /**
     * Channel ids keyed by page index, rebuilt by refreshCityData and passed to the presenter from
     * onPageSelected and updateCity; it is null until setupViewPager has run.
     */
    private HashMap<Integer, String> pageTitles;

    /**
     * Config-driven tab state, written only by applyCarConfig. With the defaults (false flags,
     * null names and URLs), updateTabs shows only the three fixed tabs, and any empty name falls
     * back to a built-in title.
     */
    private String carTeHuiName;
    private String carPingXingName;
    private String carShowName;
    private boolean carTeHuiShown;
    private boolean carPingXingShown;
    private boolean carShowEnabled;
    private String teHuiUrl;
    private String carShowUrl;

    /**
     * Both presenter factories build a new CityChannelPresenter on every call through
     * createCityChannelPresenter. The rest of the class casts the inherited presenter field to
     * that type.
     */
    @Override
    public Object newPresenter() {
        return createCityChannelPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createCityChannelPresenter();
    }

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads the
     * arguments.
     */
    public static CarModelIndexFragment newInstance() {
        CarModelIndexFragment fragment = new CarModelIndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onAttach(Activity) and cleared in onDetach. onViewCreated uses it for the status
     * view, and updateTabs passes it to ConfigManager.readConfigAsset.
     */
    private Activity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, binds the annotated views and registers for EventBus events. The
        // registration is matched by the unregister in onDestroyView, so city events are only
        // handled while the view exists.
        View view = inflater.inflate(R.layout.carmodel_fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the coordinator consumes the system window insets so its
                // children do not receive them again.
                ViewCompat.setOnApplyWindowInsetsListener(mCoordinatorLayout, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        return insets.consumeSystemWindowInsets();
                    }
                });
            }
            statusView = ((BPBaseActivity) hostActivity).getStatusView();
            if (hostActivity != null && hostActivity instanceof BPBaseActivity && mCarmodelContainer != null) {
                //添加一个Statusbar 容器
                if (statusView != null) {
                    // Index 0 places the status view before every other child of the container, so
                    // it sits at the top, next to the app bar whose color it mirrors.
                    mCarmodelContainer.addView(statusView, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Starts the config request. The tabs, fragmentList and the pager adapter only exist once
     * updateTabs has run in its callback, so code touching them before then must cope with a null
     * or empty state.
     */
    @Override
    public void initialLoad() {
        //请求参数
        requestCarConfig();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter and views can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent event) {
        // Reads the city already stored by ConfigStrings rather than from the event. It uses the
        // presenter's current channel id as the previous one, so updateCity can skip a change to
        // the same city.
        String areaName = ConfigStrings.getCityName();
        String cityId = ConfigStrings.getCityId();
        //更新城市信息
        updateCity(((CityChannelPresenter) presenter).getChannelId(), cityId, areaName);
    }


    /**
     * Every outcome ends in updateTabs. A non-null bean first goes through applyCarConfig, while a
     * null bean or an error keeps the current fields, which on a first load means three tabs.
     */
    public void requestCarConfig() {
        AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                handleCarConfig((DraroNoCarResBean) o);
            }

            // Declared inside the anonymous observer and reached only from handleSuccess; both
            // branches end in the same updateTabs call, and only the non-null branch changes
            // fields first.
            public void handleCarConfig(DraroNoCarResBean carBean) {
                if (carBean == null) {
                    //当client获取失败后，拿到的数据为空，就退出，并且显示默认的初始化的tabs个数
                    updateTabs();
                } else {
                    //在启动页获取到的数据不为空的时候，就配置具体的tabs
                    applyCarConfig(carBean);//赋值车展、平行进口车tab
                    //由于config相关的tabs的数据都已经初始化完成，则复用上面的代码
                    updateTabs();
                }
            }

            @Override
            public void handleError(Throwable t) {
                updateTabs();
            }
        });
    }

    /**
     * Copies each optional config section into fields. A missing section leaves its fields
     * unchanged, so only a present section can turn its tab on or off or change its title and URL.
     */
    private void applyCarConfig(DraroNoCarResBean carBean) {
        //车展配置
        DraroNoCarResBean.CarShow carShow = carBean.carShow;
        if (carShow != null) {
            carShowEnabled = carShow.isShow();
            carShowName = carShow.getName();
            carShowUrl = carShow.getUrl();
        }
        //询价配置
        DraroNoCarResBean.XunJia xunJia = carBean.xunJia;
        if (xunJia != null) {
            // These are static fields of PriceAskIntents, so the values set here outlive this
            // fragment and are seen by any code reading them.
            PriceAskIntents.useDialog = xunJia.shown;
        }
        //降价配置
        DraroNoCarResBean.JiangJia jiangJia = carBean.jiangJia;
        if (jiangJia != null) {
            PriceAskIntents.type = jiangJia.shown;
        }
        //平行进口车配置
        DraroNoCarResBean.CarPingXing carPingxing = carBean.carPingxing;
        if (carPingxing != null) {
            carPingXingName = carPingxing.name;
            carPingXingShown = carPingxing.isshow;
        }

        //特惠品牌
        DraroNoCarResBean.CarDraroNoHui carTehuiShow = carBean.carTehuiShow;
        if (carTehuiShow != null) {
            carTeHuiName = carTehuiShow.name;
            carTeHuiShown = carTehuiShow.isshow;
            teHuiUrl = carTehuiShow.url;
        }
    }

    /**
     * 目前平行进口车、车展、特惠tab是动态的
     * 不显示时没有对应的tab。
     */
    private static final int TAB_SIZE_COUNT_6 = 6;
    /**
     * Tab counts used by updateTabs: three fixed tabs plus zero to three optional ones.
     */
    private static final int TAB_SIZE_COUNT_5 = 5;
    private static final int TAB_SIZE_COUNT_4 = 4;
    private static final int TAB_SIZE_COUNT_3 = 3;

    /**
     * Picks one branch from the three flags in a fixed order: all three give 6 tabs, any two give
     * 5, any one gives 4, and none gives 3. Titles always follow the fixed tabs, then 车展, 平行进口,
     * 特惠品牌, the same order in which setupViewPager adds fragments, so tab i matches page i.
     * Example: carShowEnabled and carTeHuiShown true with carPingXingShown false fail the first
     * three tests. They land in the fourth branch with tabCount 5 and titles ending in the show
     * and 特惠 names.
     */
    public void updateTabs() {
        // mHomeTabs is null until the view is bound. A config result arriving without a view
        // returns here and leaves the tabs, pager and fragmentList untouched.
        if (mHomeTabs == null) {
            return;
        }
        if (carPingXingShown && carShowEnabled && carTeHuiShown) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_6;

            // In each branch every array has tabCount entries. Indices 1 and 2 get their own
            // colors and every other index repeats index 0, so the optional pages share the first
            // page's look.
            int[] colorSet1New = new int[TAB_SIZE_COUNT_6];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            colorSet1New[4] = 0xffe6e6e6;
            colorSet1New[5] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_6];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            colorSet2New[4] = 0xffa7a7a7;
            colorSet2New[5] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_6];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            colorSet3New[4] = 0xff222222;
            colorSet3New[5] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_6];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            colorSet4New[4] = 0xffeeeeee;
            colorSet4New[5] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_6];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColorsNew[4] = 0xff222222;
            tabTextColorsNew[5] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_6];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColorsNew[4] = 0xffffffff;
            tabBackgroundColorsNew[5] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_6];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColorsNew[4] = 0xffff4b3b;
            tabIndicatorColorsNew[5] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;
            // Colors are set and the pager attached before setTabs supplies the titles; every
            // branch uses this same order.
            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            // Each configurable title falls back to its built-in text when the config name is
            // empty, so a config that enables a tab without naming it still shows a label.
            mHomeTabs.setTabs("新车", "新能源",
                    "豪华品牌", StringUtils.isEmpty(carShowName) ? "车展" : carShowName,
                    StringUtils.isEmpty(carPingXingName) ? "平行进口" : carPingXingName,
                    StringUtils.isEmpty(carTeHuiName) ? "特惠品牌" : carTeHuiName);
        } else if (carPingXingShown && carShowEnabled) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_5;

            int[] colorSet1New = new int[TAB_SIZE_COUNT_5];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            colorSet1New[4] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_5];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            colorSet2New[4] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_5];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            colorSet3New[4] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_5];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            colorSet4New[4] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_5];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColorsNew[4] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_5];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColorsNew[4] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_5];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColorsNew[4] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;
            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源",
                    "豪华品牌", StringUtils.isEmpty(carShowName) ? "车展" : carShowName,
                    StringUtils.isEmpty(carPingXingName) ? "平行进口" : carPingXingName);
        } else if (carPingXingShown && carTeHuiShown) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_5;

            // Five tabs without 车展: page 3 is 平行进口 and page 4 is 特惠品牌, matching setupViewPager,
            // which skips the show fragment when carShowEnabled is false.
            int[] colorSet1New = new int[TAB_SIZE_COUNT_5];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            colorSet1New[4] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_5];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            colorSet2New[4] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_5];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            colorSet3New[4] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_5];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            colorSet4New[4] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_5];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColorsNew[4] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_5];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColorsNew[4] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_5];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColorsNew[4] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;
            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源",
                    "豪华品牌", StringUtils.isEmpty(carPingXingName) ? "平行进口" : carPingXingName,
                    StringUtils.isEmpty(carTeHuiName) ? "特惠品牌" : carTeHuiName);
        } else if (carShowEnabled && carTeHuiShown) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_5;

            // Five tabs without 平行进口: page 3 is the show tab and page 4 is 特惠品牌, again in the
            // order setupViewPager appends them.
            int[] colorSet1New = new int[TAB_SIZE_COUNT_5];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            colorSet1New[4] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_5];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            colorSet2New[4] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_5];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            colorSet3New[4] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_5];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            colorSet4New[4] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_5];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColorsNew[4] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_5];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColorsNew[4] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_5];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColorsNew[4] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;

            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源",
                    "豪华品牌", StringUtils.isEmpty(carShowName) ? "车展" : carShowName,
                    StringUtils.isEmpty(carTeHuiName) ? "特惠品牌" : carTeHuiName);
        } else if (carPingXingShown) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_4;

            // From here on exactly one optional flag is set, giving four tabs with the optional
            // page at index 3.
            int[] colorSet1New = new int[TAB_SIZE_COUNT_4];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_4];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_4];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_4];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_4];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_4];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_4];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;

            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源", "豪华品牌", StringUtils.isEmpty(carPingXingName) ? "平行进口" : carPingXingName);
        } else if (carShowEnabled) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_4;

            int[] colorSet1New = new int[TAB_SIZE_COUNT_4];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_4];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_4];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_4];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_4];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_4];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_4];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;

            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源", "豪华品牌", StringUtils.isEmpty(carShowName) ? "车展" : carShowName);
        } else if (carTeHuiShown) {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_4;

            int[] colorSet1New = new int[TAB_SIZE_COUNT_4];
            colorSet1New[0] = 0xffe6e6e6;
            colorSet1New[1] = 0xffffffff;
            colorSet1New[2] = 0xff907f66;
            colorSet1New[3] = 0xffe6e6e6;
            tabColorSet1 = colorSet1New;

            int[] colorSet2New = new int[TAB_SIZE_COUNT_4];
            colorSet2New[0] = 0xffa7a7a7;
            colorSet2New[1] = 0xffffffff;
            colorSet2New[2] = 0xff907f66;
            colorSet2New[3] = 0xffa7a7a7;
            tabColorSet2 = colorSet2New;

            int[] colorSet3New = new int[TAB_SIZE_COUNT_4];
            colorSet3New[0] = 0xff222222;
            colorSet3New[1] = 0xffffffff;
            colorSet3New[2] = 0xff847f72;
            colorSet3New[3] = 0xff222222;
            tabColorSet3 = colorSet3New;

            int[] colorSet4New = new int[TAB_SIZE_COUNT_4];
            colorSet4New[0] = 0xffeeeeee;
            colorSet4New[1] = 0xffffffff;
            colorSet4New[2] = 0xff8e806c;
            colorSet4New[3] = 0xffeeeeee;
            tabColorSet4 = colorSet4New;

            int[] tabTextColorsNew = new int[TAB_SIZE_COUNT_4];
            tabTextColorsNew[0] = 0xff222222;
            tabTextColorsNew[1] = 0xffffffff;
            tabTextColorsNew[2] = 0xfff4d099;
            tabTextColorsNew[3] = 0xff222222;
            tabTextColors = tabTextColorsNew;

            int[] tabBackgroundColorsNew = new int[TAB_SIZE_COUNT_4];
            tabBackgroundColorsNew[0] = 0xffffffff;
            tabBackgroundColorsNew[1] = 0xff18ccba;
            tabBackgroundColorsNew[2] = 0xff3b3b3b;
            tabBackgroundColorsNew[3] = 0xffffffff;
            tabBackgroundColors = tabBackgroundColorsNew;

            int[] tabIndicatorColorsNew = new int[TAB_SIZE_COUNT_4];
            tabIndicatorColorsNew[0] = 0xffff4b3b;
            tabIndicatorColorsNew[1] = 0xffffffff;
            tabIndicatorColorsNew[2] = 0xfff4d099;
            tabIndicatorColorsNew[3] = 0xffff4b3b;
            tabIndicatorColors = tabIndicatorColorsNew;

            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源", "豪华品牌", StringUtils.isEmpty(carTeHuiName) ? "特惠品牌" : carTeHuiName);
        } else {
            //自动兼容有无平行下载车tab的size
            tabCount = TAB_SIZE_COUNT_3;
            // With no optional tab, the color fields keep the arrays they already hold, which on a
            // first run are the four-entry initial ones. On the last page (position 2)
            // onPageScrolled then reads index (2 + 1) % 4 = 3, which exists in those arrays.
            mHomeTabs.setColors(tabIndicatorColors);
            mHomeTabs.setViewPager(mHomeViewpager);

            mHomeTabs.setTabs("新车", "新能源", "豪华品牌");
        }
        // The listener, the reset of the static currentIndex and setSelection(0) run after every
        // branch, so each rebuild starts on the first tab.
        mHomeTabs.setOnTabSelectedListener(this);
        currentIndex = 0;
        mHomeTabs.setSelection(0);

        // Reads the config asset through hostActivity, which is only set between onAttach and
        // onDetach.
        ConfigManager.init(ConfigManager.readConfigAsset(hostActivity));
        // The pager is built after tabCount and the flags are settled for this pass, because
        // setupViewPager reads both.
        setupViewPager();
        mBarLayout.setHorizontalScrollBarEnabled(true);
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }

    /**
     * 更新ViewPager
     */
    private void setupViewPager() {
        // A limit of tabCount is at least the number of pages minus one, so ViewPager keeps every
        // page's fragment alive instead of destroying distant ones.
        mHomeViewpager.setOffscreenPageLimit(tabCount);
        mHomeViewpager.setOnPageChangeListener(this);
        // Every call builds fresh child fragments and a new list. Each of the three fixed pages
        // gets a back reference to this fragment through setIndexFragment.
        fragmentList = new ArrayList<>();
        newCarBrandFragment = new HomeNewCarBrandFragment();
        newCarBrandFragment.setIndexFragment(this);
        newEnergyFragment = new HomeNewEnergyFragment();
        newEnergyFragment.setIndexFragment(this);
        luxuryBrandFragment = new HomeLuxuryBrandFragment();
        luxuryBrandFragment.setIndexFragment(this);
        taoCheFragment = new HomeTaoCheFragment();
        // Optional fragments are created only when their flag is set; the show and 特惠 pages
        // receive their URLs from the config.
        if (carShowEnabled) {
            autoShowFragment = HomeAutoShowFragment.newInstance(carShowUrl);
        }
        if (carPingXingShown) {
            importFragment = new HomeImportFragment();
        }
        if (carTeHuiShown) {
            teHuiPinPaiFragment = TeHuiPinPaiFragment.newInstance(teHuiUrl);
        }
        fragmentList.add(newCarBrandFragment);
        fragmentList.add(newEnergyFragment);
        fragmentList.add(luxuryBrandFragment);

        // Optional pages are appended in the same order as the updateTabs titles (show, 平行进口,
        // 特惠品牌), so list index, pager page and tab position agree.
        if (carShowEnabled) {
            fragmentList.add(autoShowFragment);
        }
        if (carPingXingShown) {
            fragmentList.add(importFragment);
        }
        if (carTeHuiShown) {
            fragmentList.add(teHuiPinPaiFragment);
        }

        // Runs before the adapter is set so the presenter holds the current city and pageTitles
        // exists before any page callback uses them.
        refreshCityData();
        // A new adapter over the child fragment manager replaces any earlier one, so a second
        // updateTabs swaps in the newly built pages.
        HomeFragmentViewPagerAdapter adapter = new HomeFragmentViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mHomeViewpager.setAdapter(adapter);
    }

    /**
     * 把当前城市交给presenter，并初始化页面标题
     */
    public void refreshCityData() {
        ((CityChannelPresenter) presenter).setCityName(ConfigStrings.getCityName());
        ((CityChannelPresenter) presenter).setChannelId(ConfigStrings.getCityId());
        String cityName = ((CityChannelPresenter) presenter).getCityName();
        String frontThreeWordsText = cityName;
        if (cityName.length() > 3) {
            frontThreeWordsText = cityName.substring(0, 3) + "...";
        }
        // The map is replaced on every call, so previously recorded ids are dropped and only page
        // 0 is seeded. When called from setupViewPager, fragmentList always holds at least the
        // three fixed pages.
        pageTitles = new HashMap<>();
        if (!CollectionUtils.isEmpty((Collection) fragmentList)) {
            // Holds each page's last loaded channel id, which CityChannelPresenter.refreshTabFragment
            // compares with the current one.
            pageTitles.put(0, ((CityChannelPresenter) presenter).getChannelId());
        }
    }

    public CityChannelPresenter createCityChannelPresenter() {
        return new CityChannelPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    /**
     * Jumps without animation and only when the tab differs from the recorded page. ViewPager
     * reports onPageSelected from inside setCurrentItem, before currentIndex is updated on the
     * next line, so the click tracking there still sees the change.
     */
    @Override
    public void onTabSelected(int position) {
        if (currentIndex != position) {
            mHomeViewpager.setCurrentItem(position, false);
            currentIndex = position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // fragmentList is null until setupViewPager has run, so page events before the config
        // result are ignored.
        if (null == fragmentList) {
            return;
        }
        // Tracking fires only when the page really changed. The event name comes from the
        // fragment's type, and a type not listed tracks nothing.
        if (currentIndex != position) {
            // The list index equals the pager page because the adapter was built from this same
            // list.
            BaseLazyFragment fragment = fragmentList.get(position);
            if ((fragment instanceof HomeNewCarBrandFragment)) {
                EventTracker.trackClick("xuanchexinchetab");
            } else if (fragment instanceof HomeNewEnergyFragment) {
                EventTracker.trackClick("xuanchexinnengyuantab");
            } else if (fragment instanceof HomeLuxuryBrandFragment) {
                EventTracker.trackClick("xuanchehaohuapinpaitab");
            } else if (fragment instanceof HomeTaoCheFragment) {
                EventTracker.trackClick("xuancheershouchetab");
            } else if (fragment instanceof HomeAutoShowFragment) {
                EventTracker.trackClick("chezhanxinchetab");
            } else if (fragment instanceof HomeImportFragment) {
                EventTracker.trackClick("pingxinjinkouchetab");
            } else if (fragment instanceof TeHuiPinPaiFragment) {
                EventTracker.trackClick("xuanchetehuipinpai");
            }

        }
        // Updates the static index and the tab strip so a swipe moves the tab selection too. It
        // then exposes ads for the new page and lets the presenter refresh it with the recorded
        // channel ids.
        currentIndex = position;
        mHomeTabs.setSelection(position);
        refreshCurrentFragment();
        ((CityChannelPresenter) presenter).refreshTabFragment(currentIndex, fragmentList, pageTitles);
    }

    /**
     * positionOffset runs from 0 to 1 while moving from page position toward position + 1, and
     * each color is an ARGB blend of the two pages' entries. Indices are taken modulo the array
     * length, so with 4 entries and position 3 the second index is (3 + 1) % 4 = 0 rather than out
     * of range.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int tabBottomTextColorNew = (Integer) evaluator.evaluate(positionOffset, tabColorSet1[position % tabColorSet1.length], tabColorSet1[(position + 1) % tabColorSet1.length]);
        int tabIndicatorColorNew = (Integer) evaluator.evaluate(positionOffset, tabColorSet2[position % tabColorSet2.length], tabColorSet2[(position + 1) % tabColorSet2.length]);
        int tabTextColorNew = (Integer) evaluator.evaluate(positionOffset, tabColorSet3[position % tabColorSet3.length], tabColorSet3[(position + 1) % tabColorSet3.length]);
        int tabBackgroundColorNew = (Integer) evaluator.evaluate(positionOffset, tabColorSet4[position % tabColorSet4.length], tabColorSet4[(position + 1) % tabColorSet4.length]);

        int tabTextColorNew2 = (Integer) evaluator.evaluate(positionOffset, tabTextColors[position % tabTextColors.length], tabTextColors[(position + 1) % tabTextColors.length]);
        int tabBackgroundColorNew2 = (Integer) evaluator.evaluate(positionOffset, tabBackgroundColors[position % tabBackgroundColors.length], tabBackgroundColors[(position + 1) % tabBackgroundColors.length]);
        // The same blended background goes to the app bar and, below, to the status view, so both
        // change together while swiping.
        mBarLayout.setBackgroundColor(tabBackgroundColorNew2);
        // Applies the blended text color to each of the tabCount tab views, which expects the tab
        // strip to hold at least that many views.
        for (int i = 0; i < tabCount; i++) {
            mHomeTabs.getTabView(i).setTextColor(tabTextColorNew2);
        }
        if (statusView != null) {
            statusView.setBackgroundColor(tabBackgroundColorNew2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Children are told the parent is selected before super.onSelected runs. The current page's
     * ads are then exposed, and a new ad is requested for the search hint.
     */
    @Override
    public void onSelected() {
        onParentSelected();
        super.onSelected();
        refreshCurrentFragment();
        loadAd();
    }

    /**
     * Reselecting only re-exposes the current page's ads; it neither notifies the children nor
     * requests a new ad.
     */
    @Override
    public void onReSelected() {
        super.onReSelected();
        refreshCurrentFragment();
    }

    /**
     * Only pages 0 and 1 expose ads here; any other current page does nothing, and a null pager
     * returns early.
     */
    private void refreshCurrentFragment() {
        if (mHomeViewpager == null) {
            return;
        }
        int currentItem = mHomeViewpager.getCurrentItem();
        if (currentItem == 0) {
            if (newCarBrandFragment != null) {
                newCarBrandFragment.exposeAds(true);
            }
        } else if (currentItem == 1) {
            if (newEnergyFragment != null) {
                newEnergyFragment.exposeAds(true);
            }
        }
    }

    private void loadAd() {
        AutoEasyPrefs.getDefaultInstance().getString("sp_search_hint_key", "");
        // Requests ads with the device id. The first ad's non-empty title becomes the search hint.
        // An empty or null list, a null first ad, an empty title or a failure all go to
        // clearSearchHint.
        AdLoader.loadAdsWithDeviceId(new AdCallback() {
            @Override
            public void onAdLoaded(int code, List<AdBean> ads) {
                if (ads == null || ads.size() == 0) {
                    clearSearchHint();
                } else {
                    // Only the first ad is kept, even when several are returned.
                    CarModelIndexFragment.this.adBean = ads.get(0);
                    if (CarModelIndexFragment.this.adBean == null) {
                        clearSearchHint();
                    } else {
                        String title = CarModelIndexFragment.this.adBean.getTitle();
                        if (StringUtils.isEmpty(title)) {
                            clearSearchHint();
                        } else {
                            setSearchHint(title);
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                clearSearchHint();
            }
        }, 37717);
    }

    /**
     * Stores an empty hint and drops the ad, so a later setSearchHint has no ad to pass to
     * AdManager.
     */
    private void clearSearchHint() {
        adBean = null;
        AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", "");
        AutoEasyPrefs.getDefaultInstance().release();
        String classicKeywords = AutoEasyPrefs.getDefaultInstance().getString("search_hot_key", "");
        if (!StringUtils.isEmpty(classicKeywords)) {
            String[] split = classicKeywords.split(",");
            String oneHintKeyword = split[0];
        }
    }

    /**
     * An empty hint takes the same path as a failed ad. Otherwise the hint is stored, the held ad
     * (if any) is passed to AdManager, and a content event is tracked.
     */
    public void setSearchHint(String hint) {
        if (StringUtils.isEmpty(hint)) {
            clearSearchHint();
        } else {
            AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", hint);
            AutoEasyPrefs.getDefaultInstance().release();
            if (adBean != null) {
                AdManager.getInstance().loadAd(adBean);
            }

            EventTracker.trackContentWithType("", "morenwenzisousuo", "car_model");
        }
    }

    /**
     * Mirror of onSelected: the children hear that the parent was unselected before
     * super.onUnselected runs.
     */
    @Override
    public void onUnselected() {
        onParentUnSelected();
        super.onUnselected();
    }

    /**
     * Fragment执行onSelected函数时调用该函数
     * 通知所有ViewPager页父Fragment已选中
     */
    @Override
    public void onParentSelected() {
        // Every BPBaseDataFragment page gets the parent-selected flag and callback, but only the
        // pager's current page is also marked visible. Null entries and other fragment types are
        // skipped, and a null or empty list does nothing.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                //当前页设为可见
                if (mHomeViewpager != null && mHomeViewpager.getCurrentItem() == i && fragment != null) {
                    if (fragment instanceof BPBaseDataFragment) {
                        ((BPBaseDataFragment) fragment).setVisible(true);
                    }
                }
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).setParentFragmentSelected(true);
                    ((BPBaseDataFragment) fragment).onParentSelected();
                }
            }
        }
    }

    /**
     * Fragment执行onUnselected函数时调用该函数
     * 通知所有ViewPager页父Fragment已取消选中
     */
    @Override
    public void onParentUnSelected() {
        // Only forwards the callback to each BPBaseDataFragment page; no visibility or
        // parent-selected flag is changed here.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment != null && fragment instanceof BPBaseDataFragment) {
                    ((BPBaseDataFragment) fragment).onParentUnSelected();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with REQUEST_CODE_CITY is handled. The extra is parsed with
        // Gson, and a null bean leaves the city unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CITY: {
                    String cityStr = data.getStringExtra(CITY_EXTRA_KEY);
                    CommonCityBean cityBean = GsonProvider.getGson().fromJson(cityStr, CommonCityBean.class);
                    if (cityBean != null) {
                        // The short name is what updateCity stores in the presenter as the city
                        // name.
                        String cityName = cityBean.shortName;
                        String cityId = cityBean.cityId;
                        //更新城市信息
                        updateCity(((CityChannelPresenter) presenter).getChannelId(), cityId, cityName);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 城市变化时更新presenter中的城市并刷新当前页
     */
    private void updateCity(String lastCityId, String cityId, String cityName) {
        //当前城市id 与 上次请求的城市id是否一致，如果一致则不需要刷新
        if (StringUtils.isEmpty(lastCityId) || StringUtils.isEmpty(cityId) || cityId.equals(lastCityId)) {
            // Example: with presenter id "1" and new id "2" the check passes, so the presenter
            // gets the new city and the current page is refreshed. A new id of "1", or either id
            // empty, returns here with nothing changed.
            return;
        }
        ((CityChannelPresenter) presenter).setCityName(cityName);
        ((CityChannelPresenter) presenter).setChannelId(cityId);
        String frontThreeWordsText = cityName;
        if (cityName.length() > 3) {
            frontThreeWordsText = cityName.substring(0, 3) + "...";
        }
        //更新当前fragment
        ((CityChannelPresenter) presenter).refreshTabFragment(currentIndex, fragmentList, pageTitles);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and unregisters from EventBus, matching the bind and register in
        // onCreateView. A config result arriving after this finds mHomeTabs null and returns early
        // in updateTabs.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hided() {
        super.hided();
    }
}
