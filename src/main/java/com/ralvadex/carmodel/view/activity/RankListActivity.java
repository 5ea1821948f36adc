/*
 * Shows car rank lists as tabs over a pager whose pages are fixed, non-swiping fragments. It keeps
 * the current filters (month, price, manufacturer, level, energy, city) as string keys and exposes
 * them through public getters. onCreate only binds views and fetches the "draronoCar" config.
 * Every outcome of that fetch runs applyInitialState, which builds tabs, popups and pager once
 * hasDianping is known, because that flag decides whether a fifth tab exists and shifts later tab
 * positions. Filter widgets each update one key and then call refreshActiveFragment, which reloads
 * only the fragment at tabIndex. Presenter replies arrive through onRequestSuccess and
 * onRequestFail, keyed by tag.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ResultObserver;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.RankListPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.adapter.RankPopupAdapter;
import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.bean.RankPopupBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.bean.ZTShareBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.fragment.RankAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.RankPopularityFragment;
import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;
import com.ralvadex.carmodel.view.fragment.RankSafetyFragment;
import com.ralvadex.carmodel.view.fragment.RankSalesFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.popupwindow.CarRankPopupWindow;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.libcommon.widgets.navigation.BPTabLayout;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.libshare.model.StaticsInfo;
import com.google.gson.Gson;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche.carrank", name = "车型排行榜")
public class RankListActivity extends BaseCarModelActivity implements CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, OnTabSelectedListener {
    @BindView(2131493593)
    ImageView mIvLevelAll;
    /**
     * Row of level choices that the code addresses by child position: 0 all, 1 sedan, 2 SUV, 3 new
     * energy, 4 MPV. Each child is a LinearLayout whose child 0 is the ImageView icon and child 1
     * the TextView label.
     */
    @BindView(2131493460)
    LinearLayout mLevelGroup;
    @BindView(2131493125)
    CheckBox mCbMonth;
    @BindView(2131493127)
    CheckBox mCbPrice;
    @BindView(2131493461)
    LinearLayout mLayoutConditions;
    @BindView(2131493122)
    CheckBox mCbCity;
    @BindView(2131493123)
    CheckBox mCbManu;
    /**
     * Dim overlay behind the popups. Its alpha is animated for the shared filter popup, but it is
     * toggled directly for the sedan/SUV level popup.
     */
    @BindView(2131493596)
    View mViewShade;
    /**
     * Paging by swipe is turned off in setupFragmentPager, so only tab selection changes the page.
     */
    @BindView(2131494006)
    CarModelNotDragViewPager mVpContent;
    @BindView(2131493609)
    BPTabLayout mTabLayout;
    /**
     * The city filter is visible only on the reduce-price tab and the month filter only on the
     * sales tab; onTabSelected switches both.
     */
    @BindView(2131493139)
    FrameLayout mCityContainer;
    @BindView(2131493539)
    FrameLayout mMonthContainer;

    /**
     * Tags passed to the presenter and matched again in onRequestSuccess and onRequestFail to tell
     * the replies apart. PRICE_RANGE_KEY is also the intent extra key for priceRange.
     */
    public static final String SALE_MONTH_LIST_TAG = "S_TAG_GET_CAR_SALE_MONTH_LIST";
    public static final String PRICE_RANGE_KEY = "S_KEY_SELECT_PRICE_RANGE";
    public static final String SHARE_INFO_TAG = "S_TAG_GET_SHARE_INFO";

    /**
     * These values equal tab positions only when the appraise tab is shown (sales 0, popularity 1,
     * appraise 2, reduce-price 3, safety 4). Without it the positions are 0 sales, 1 popularity, 2
     * reduce-price, 3 safety, and the code uses literals for that layout. applyInitialState also
     * compares the raw type against them.
     */
    public static final int TAB_SALES = 0;
    public static final int TAB_POPULARITY = 1;
    public static final int TAB_SAFETY = 4;
    public static final int TAB_REDUCE_PRICE = 3;
    public static final int TAB_APPRAISE = 2;
    /**
     * Request code for the city chooser, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CITY = 10001;
    private static final String ANIMATION_PROPERTY = "alpha";
    private static final int ANIMATION_DURATION = 200;
    /**
     * Extra key handed to the city chooser and read back from its result intent.
     */
    private static final String CITY_PARAM_KEY = "S_PARAMS_KEY";
    /**
     * Requested rank, injected from the intent; it stays 0 when the extra is absent.
     * resolveTabIndex turns it into a tab position.
     */
    @IntentParam(key = "type")
    int type;
    /**
     * Entry preset read in applyInitialState: 1 preselects new energy, 2 preselects the fifth
     * manufacturer entry, and any other value applies nothing.
     */
    @IntentParam(key = "from")
    int from;
    /**
     * Stays -1 when the extra is absent. applyInitialState turns it into priceKey and the price
     * label.
     */
    @IntentParam(key = PRICE_RANGE_KEY)
    int priceRange = -1;
    /**
     * Fragments are created eagerly, so tab and filter handlers can call them directly. The pager
     * gets them in tab order later.
     */
    private RankSalesFragment salesFragment = new RankSalesFragment();
    private RankPopularityFragment popularityFragment = new RankPopularityFragment();
    private RankSafetyFragment safetyFragment = new RankSafetyFragment();
    private RankReducePriceFragment reducePriceFragment = new RankReducePriceFragment();
    private RankAppraiseFragment appraiseFragment = new RankAppraiseFragment();
    /**
     * priceBean, manuBean and levelBean are parsed from asset JSON. monthBean is built only when
     * the month list reply arrives, so it is null before that and stays null if the request fails.
     */
    private RankListPopupBean monthBean;
    private RankListPopupBean priceBean;
    private RankListPopupBean manuBean;
    private RankListPopupBean levelBean;
    private PopupWindow filterPopup;
    private Unbinder unbinder;
    private RecyclerView popupRecycler;
    private RankPopupAdapter popupAdapter;
    private BPNavigationView navView;
    /**
     * Current filter keys read through the getters. "-1" is the value every reset path assigns.
     * selectedMonth stays empty until the month reply selects its first entry.
     */
    private String selectedMonth = "";
    private String priceKey = "-1";
    private String manuKey = "-1";
    private String energyKey = "-1";
    private String levelKey = "-1";
    /**
     * Starts from config and is replaced by the city chosen in the chooser (see applyCity).
     */
    private String cityId = ConfigStrings.getFirstConfig();
    private String priceJsonFile = "rank_price.json";
    private String manuJsonFile = "rank_manu.json";
    private String levelJsonFile = "rank_level.json";
    private CarRankPopupWindow carRankPopup;
    /**
     * Sub-level choices for the sedan and SUV popups, built in initPopupBeans. Their isSelect
     * flags persist between popup openings and are cleared when another level group is chosen.
     */
    private ArrayList<RankPopupBean> sedanItems;
    private ArrayList<RankPopupBean> suvItems;
    /**
     * Position of the visible tab. It is set first by resolveTabIndex and then by every
     * onTabSelected, and it drives refreshActiveFragment and the tracking labels.
     */
    private int tabIndex;
    /**
     * Set from the remote config before applyInitialState runs. When true, the appraise tab is
     * inserted at position 2 and the reduce-price and safety tabs move up by one.
     */
    private boolean hasDianping;
    /**
     * Set in onDestroy so that a config reply arriving after destruction does not touch unbound
     * views.
     */
    private boolean destroyed;
    /**
     * Null until the share-info reply arrives. Until then the share button on the sales tab does
     * nothing.
     */
    ZTShareBean shareInfo;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Public getters return each filter key exactly as the handlers in this class last set it.
     */
    public String getMonthKey() {
        return selectedMonth;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public String getManuKey() {
        return manuKey;
    }

    public String getLevelKey() {
        return levelKey;
    }

    public String getEnergyKey() {
        return energyKey;
    }

    public String getCityId() {
        return cityId;
    }


    public RankListPresenter newPresenter() {
        return new RankListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the layout and view binding happen here. Tabs, pager and popups wait for the config
        // callback, so none of them exist until loadDraronoCarInfo answers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_rank);
        unbinder = ButterKnife.bind(this);
        loadDraronoCarInfo();

    }

    public void loadDraronoCarInfo() {
        // Success with a bean, success with null, and error each end in one applyInitialState
        // call. hasDianping changes only when both the bean and its dianpingbang field are
        // non-null; otherwise it keeps false.
        AppConfigLoader.fetchConfigObservable("draronoCar", DraroNoCarResBean.class).subscribe(new ResultObserver<DraroNoCarResBean>() {
            @Override
            public void handleSuccess(DraroNoCarResBean draroNoCarResBean) {
                applyDraronoCar(draroNoCarResBean);
            }

            public void applyDraronoCar(DraroNoCarResBean draroNoCarResBean) {
                if (draroNoCarResBean == null) {
                    RankListActivity.this.applyInitialState();
                    return;
                }
                if (draroNoCarResBean.dianpingbang != null) {
                    RankListActivity.this.hasDianping = (draroNoCarResBean.dianpingbang.isshow);
                }
                RankListActivity.this.applyInitialState();
            }

            @Override
            public void handleError(Throwable e) {
                RankListActivity.this.applyInitialState();
            }
        });
    }

    // Maps the requested rank type to its tab position, which shifts when the appraise tab is shown.
    private int resolveTabIndex() {

        // With the appraise tab, type 4 maps to 2 and type 2 maps to 4, and types 0, 1 and 3 keep
        // their value. Without it, type 3 maps to 2 and type 2 maps to 3. A type at or above the
        // limit (5 or 4) leaves tabIndex unchanged, which is 0 on first use.
        if (hasDianping) {
            if (type < 5) {
                if (type == 4) {
                    tabIndex = 2;
                } else if (type == 2) {
                    tabIndex = 4;
                } else {
                    tabIndex = type;
                }
            }
        } else {
            if (type < 4) {
                if (type == 3) {
                    tabIndex = 2;
                } else if (type == 2) {
                    tabIndex = 3;
                } else {
                    tabIndex = type;
                }
            }

        }
        return tabIndex;
    }

    private void applyInitialState() {
        // The config callback can run after onDestroy has unbound the views; setup is skipped in
        // that case.
        if (destroyed) {
            return;
        }
        // popupData and tabs come first because onTabSelected needs manuBean and navView. Tab
        // selection is set only after both exist.
        loadPopupData();
        setupTabs();
        setupFilterPopup();
        bindCheckListeners();
        initPopupBeans();
        mTabLayout.setTabSelection(resolveTabIndex());
        // The city checkbox starts with a label taken from config; applyCity later replaces it.
        mCbCity.setText(ConfigStrings.getThirdConfig());
        // Presets from the from extra. Case 1 matches clickNewEngryLevel: energy key "6", level
        // group 3 highlighted, and the all icon shown unselected.
        switch (from) {
            case 0:
                levelKey = "-1";
                energyKey = "-1";
                break;
            case 1:
                levelKey = "-1";
                energyKey = "6";
                levelBean.setSelect(3);
                ImageView newEnergyView = (ImageView) ((LinearLayout) mLevelGroup.getChildAt(3)).getChildAt(0);
                newEnergyView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_new_energy_selected));
                mIvLevelAll.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                break;
            case 2:
                levelKey = "-1";
                energyKey = "-1";
                // The select index is set to 4 in any case. The manufacturer key and label change
                // only if a fifth entry exists.
                manuBean.setSelect(4);
                if (manuBean.getList().size() > 4) {
                    manuBean.getList().get(4).setSelected(true);
                    manuKey = manuBean.getList().get(4).getKey();
                    mCbManu.setText(manuBean.getList().get(4).getValue());
                }
                break;
            default:
                break;
        }
        // Keyed on the raw type, not on tabIndex. Only type 3 shows the city filter; the other
        // listed types hide it.
        switch (type) {
            case TAB_SALES:
                mCityContainer.setVisibility(View.GONE);
                break;
            case TAB_REDUCE_PRICE:
                mCityContainer.setVisibility(View.VISIBLE);
                break;
            case TAB_APPRAISE:
                mCityContainer.setVisibility(View.GONE);
            case TAB_POPULARITY:
            case TAB_SAFETY:
                mCityContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // A level extra overrides levelKey. The values "63", "8" and "7" are the all-sedan,
        // all-SUV and MPV keys used in initPopupBeans and clickMpvLevel, so their group icon is
        // highlighted and the all icon unhighlighted. Any other non-empty value sets the key
        // without changing icons.
        String levelKeyWithIntent = getIntent().getStringExtra("level");
        if (!TextUtils.isEmpty(levelKeyWithIntent)) {
            levelKey = levelKeyWithIntent;
            if ("63".equals(levelKey)) {
                // A group is highlighted only if the row has a child at that index; otherwise the
                // key is kept without icon changes.
                LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(1);
                if (levelGroup != null) {
                    ImageView view = (ImageView) levelGroup.getChildAt(0);
                    view.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_sedan_selected));
                    mIvLevelAll.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                }
            } else if ("8".equals(levelKey)) {
                LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(2);
                if (levelGroup != null) {
                    ImageView view = (ImageView) levelGroup.getChildAt(0);
                    view.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_suv_selected));
                    mIvLevelAll.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                }
            } else if ("7".equals(levelKey)) {
                LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(4);
                if (levelGroup != null) {
                    ImageView view = (ImageView) levelGroup.getChildAt(0);
                    view.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_mpv_selected));
                    mIvLevelAll.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                }
            }
        }
        // Example: with no extra, priceRange -1 gives priceKey "-1", the same as the other initial
        // keys. The same string and priceBean go to the presenter, and its return value becomes
        // the price checkbox label.
        priceKey = priceRange + "";
        ((RankListPresenter) presenter).selectPopupItem(priceBean, priceRange + "");
        mCbPrice.setText(((RankListPresenter) presenter).getPopupValue(priceRange + "", priceBean));
        // The pager is built only now, so its page list matches the tab count chosen by
        // hasDianping. It then opens on the tab that resolveTabIndex computed, and the month list
        // and share info are requested afterwards.
        setupFragmentPager();
        mVpContent.setCurrentItem(tabIndex);
        ((RankListPresenter) presenter).loadMonthSales(SALE_MONTH_LIST_TAG, 6);
        ((RankListPresenter) presenter).loadShareInfo(SHARE_INFO_TAG);
    }

    private void setupTabs() {
        // Tab labels must stay in the same order as the fragment list in setupFragmentPager and as
        // the positions used in refreshActiveFragment, onTabSelected and trackConditionClick.
        navView = mTabLayout.getNavigationView()
            .showBackButton()
            .setTitle("排行榜");
        // With the appraise tab there are five tabs and the appraise label sits third; without it
        // there are four.
        if (hasDianping) {
            mTabLayout.setTabs("销量榜", "指数榜", "点评榜", "降价榜", "安全榜")
            .setOnTabSelectedListener(this);
        } else {
            mTabLayout.setTabs("销量榜", "指数榜", "降价榜", "安全榜")
                    .setOnTabSelectedListener(this);
        }

    }

    private void setupFragmentPager() {
        List<BaseCarModelFragment> fragmentList = new ArrayList<>();
        // Order mirrors the tabs: sales, popularity, optional appraise, reduce-price, safety.
        fragmentList.add(salesFragment);
        fragmentList.add(popularityFragment);
        if (hasDianping) {
            fragmentList.add(appraiseFragment);
        }
        fragmentList.add(reducePriceFragment);
        fragmentList.add(safetyFragment);
        mVpContent.setNoScroll(true);
        // Setting the offscreen limit to the page count keeps every page retained once created,
        // instead of recreating pages while tabs switch.
        mVpContent.setOffscreenPageLimit(fragmentList.size());
        FragmentViewPagerAdapter vpAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mVpContent.setAdapter(vpAdapter);
    }

    /**
     * One PopupWindow is shared by the month, price and manufacturer filters, and showPopup swaps
     * its contents. A separate CarRankPopupWindow holds the sedan and SUV sub-levels.
     */
    private void setupFilterPopup() {

        View v = LayoutInflater.from(this).inflate(R.layout.carmodel_layout_rank_list_popupwndow, null);
        filterPopup = new PopupWindow(this);
        filterPopup.setContentView(v);
        filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        filterPopup.setBackgroundDrawable(dw);
        filterPopup.setOutsideTouchable(false);
        // Because the popup is focusable it takes touches and back presses while open. Closing it
        // by any route calls this activity's onDismiss.
        filterPopup.setFocusable(true);
        filterPopup.setOnDismissListener(this);
        popupRecycler = filterPopup.getContentView().findViewById(R.id.carmodel_rank_list_popup_recycler);
        // Filter options are laid out in two columns.
        popupRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        carRankPopup = new CarRankPopupWindow(this);
        // This popup's shade was shown without animation in clickSmallLevel and clickSuvLevel, so
        // it is hidden the same way.
        carRankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewShade.setVisibility(View.GONE);
            }
        });
        // whichCar is the tag passed to setData: 1 for sedanItems and anything else for suvItems.
        // Example: SUV position 2 sets levelKey to "14", flags only that item as selected, and
        // puts the compact SUV icon and that entry's label on group 2.
        carRankPopup.setOnRankSelectListener(new CarRankPopupWindow.OnRankSelectListener() {
            @Override
            public void onRankSelected(int whichCar, int position) {
                if (whichCar == 1) {
                    LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(1);
                    ImageView imageView = (ImageView) levelGroup.getChildAt(0);
                    TextView textView = (TextView) levelGroup.getChildAt(1);
                    levelKey = sedanItems.get(position).value;
                    for (int i = 0; i < sedanItems.size(); i++) {
                        sedanItems.get(i).isSelect = i == position;
                    }
                    // Both lists have five entries, so positions 0 to 4 cover them. A position
                    // without a case would still set the key but leave the icon and label
                    // unchanged.
                    switch (position) {
                        case 0:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_sedan_selected));
                            textView.setText("全部轿车");
                            break;
                        case 1:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_small_sel));
                            textView.setText("小型");
                            break;
                        case 2:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_jincou_sel));
                            textView.setText("紧凑型");
                            break;
                        case 3:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_zhong_sel));
                            textView.setText("中型");
                            break;
                        case 4:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_smallcar_zhongda_sel));
                            textView.setText("中大型");
                            break;
                    }
                    // Restores default icons and labels on every other group, keeping the
                    // sub-level icon just set on this one.
                    resetLevelIcons(1);
                } else {
                    LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(2);
                    ImageView imageView = (ImageView) levelGroup.getChildAt(0);
                    TextView textView = (TextView) levelGroup.getChildAt(1);
                    levelKey = suvItems.get(position).value;
                    for (int i = 0; i < suvItems.size(); i++) {
                        suvItems.get(i).isSelect = i == position;
                    }
                    switch (position) {
                        case 0:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_suv_selected));
                            textView.setText("全部SUV");
                            break;
                        case 1:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_small_sel));
                            textView.setText("小型");
                            break;
                        case 2:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_jincou_sel));
                            textView.setText("紧凑型");
                            break;
                        case 3:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_zhong_sel));
                            textView.setText("中型");
                            break;
                        case 4:
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_suv_zhongda_sel));
                            textView.setText("中大型");
                            break;
                    }
                    resetLevelIcons(2);
                }
                // The new levelKey is read only after this refresh.
                refreshActiveFragment();
            }
        });
    }

    private void bindCheckListeners() {
        // All four boxes share onCheckedChanged, which tells them apart by view id.
        mCbMonth.setOnCheckedChangeListener(this);
        mCbPrice.setOnCheckedChangeListener(this);
        mCbManu.setOnCheckedChangeListener(this);
        mCbCity.setOnCheckedChangeListener(this);
    }

    private void loadPopupData() {
        // The three asset files are parsed into option beans; each supplies a list of key/value
        // entries and a selected index.
        String price = readAssetText(priceJsonFile);
        String manu = readAssetText(manuJsonFile);
        String level = readAssetText(levelJsonFile);
        Gson gson = new Gson();
        priceBean = gson.fromJson(price, RankListPopupBean.class);
        manuBean = gson.fromJson(manu, RankListPopupBean.class);
        levelBean = gson.fromJson(level, RankListPopupBean.class);
    }

    /**
     * Entries are listed in the position order that onRankSelected switches on. Each value string
     * is the levelKey set when that entry is picked.
     */
    private void initPopupBeans() {
        sedanItems = new ArrayList<>();
        sedanItems.add(new RankPopupBean("全部轿车", "63", R.drawable.carmodel_selector_ic_ranking_list_all, false));
        sedanItems.add(new RankPopupBean("小型", "2", R.drawable.carmodel_selector_ic_smallcar_small, false));
        sedanItems.add(new RankPopupBean("紧凑型", "3", R.drawable.carmodel_selector_ic_smallcar_jincou, false));
        sedanItems.add(new RankPopupBean("中型", "5", R.drawable.carmodel_selector_ic_smallcar_zhong, false));
        sedanItems.add(new RankPopupBean("中大型", "4", R.drawable.carmodel_selector_ic_smallcar_zhongda, false));

        suvItems = new ArrayList<>();
        suvItems.add(new RankPopupBean("全部SUV", "8", R.drawable.carmodel_selector_ic_ranking_list_all, false));
        suvItems.add(new RankPopupBean("小型", "13", R.drawable.carmodel_selector_ic_suv_small, false));
        suvItems.add(new RankPopupBean("紧凑型", "14", R.drawable.carmodel_selector_ic_suv_jincou, false));
        suvItems.add(new RankPopupBean("中型", "15", R.drawable.carmodel_selector_ic_suv_zhong, false));
        suvItems.add(new RankPopupBean("中大型", "16", R.drawable.carmodel_selector_ic_suv_zhongda, false));
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // Replies are routed by the tag that was passed with the request.
        switch (tag) {
            case SALE_MONTH_LIST_TAG:
                List<String> months = (List<String>) o;
                monthBean = new RankListPopupBean();
                List<RankListPopupBean.PopupBean> popUpMonths = new ArrayList<>();
                // Each month string becomes an entry whose key is the raw string and whose label
                // comes from formatMonthLabel.
                if (months != null && months.size() != 0) {
                    for (String month : months) {
                        popUpMonths.add(new RankListPopupBean.PopupBean(month, formatMonthLabel(month)));
                    }
                }
                // This final entry is always appended, so the list is never empty and get(0) below
                // always finds an entry. Its key is empty, and showPopup treats the last position
                // as this entry when tracking.
                popUpMonths.add(new RankListPopupBean.PopupBean("", getString(R.string.carmodel_s_ranklist_nearly_half_a_year)));
                monthBean.setList(popUpMonths);
                // The first entry is selected by default, and its key becomes selectedMonth before
                // the sales fragment reloads with it.
                monthBean.setSelect(0);
                selectedMonth = monthBean.getList().get(0).getKey();
                mCbMonth.setText(monthBean.getList().get(0).getValue());
                mCbMonth.setText(monthBean.getList().get(0).getValue());
                salesFragment.reloadIfParamsChanged();
                break;
            case SHARE_INFO_TAG:
                shareInfo = (ZTShareBean) o;
                break;
            default:
                break;
        }
    }

    /**
     * Needs more than two dash-separated parts. The year is characters 2 to 3 of the first part,
     * and the month is the second part parsed as an int, which drops a leading zero. With fewer
     * parts both values stay 0 and the label shows zeros. Any parse or substring failure returns
     * the input unchanged.
     */
    public String formatMonthLabel(String month) {
        try {
            String[] parts = month.split("-");
            int yearValue = 0, monthValue = 0;
            if (parts.length > 2) {
                yearValue = Integer.parseInt(parts[0].substring(2, 4));
                monthValue = Integer.parseInt(parts[1]);
            }
            return yearValue + "年" + monthValue + "月";
        } catch (Exception e) {
            return month;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failed month request still reloads the sales list. selectedMonth keeps its initial
        // value and monthBean stays null.
        switch (tag) {
            case SALE_MONTH_LIST_TAG:
                if (salesFragment != null) {
                    salesFragment.reloadIfParamsChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecks the city box on every resume, including the return from the city chooser, so
        // that a later check opens the chooser again.
        mCbCity.setChecked(false);
    }

    /**
     * Runs when the shared filter popup closes. Only the box that was checked changes state, and
     * that uncheck re-enters onCheckedChanged.
     */
    @Override
    public void onDismiss() {
        mCbMonth.setChecked(false);
        mCbPrice.setChecked(false);
        mCbManu.setChecked(false);
        hideShadeAnimation();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean select) {

        // Every state change, checking or unchecking, is tracked under the current tab's label.
        int id = compoundButton.getId();
        trackConditionClick(id);
        if (select) {
            // isFinishing stops popups or the chooser from being opened on a finishing activity.
            // The popup is anchored below the conditions row, and the box stays checked while the
            // popup is open, which showPopup depends on.
            if (id == R.id.carmodel_cb_month && !isFinishing()) {
                showPopup(monthBean);
                filterPopup.showAsDropDown(mLayoutConditions);
                 showShadeAnimation();
            } else if (id == R.id.carmodel_cb_price && !isFinishing()) {
                showPopup(priceBean);
                filterPopup.showAsDropDown(mLayoutConditions);
                showShadeAnimation();
            } else if (id == R.id.carmodel_cb_dealer && !isFinishing()) {
                showPopup(manuBean);
                filterPopup.showAsDropDown(mLayoutConditions);
                showShadeAnimation();
            }  else if (id == R.id.carmodel_cb_city && !isFinishing()) {
                openCityChooser();
            }
        } else {
            // Any uncheck closes the shared popup, whichever box it came from.
            if(!isFinishing()) {
                filterPopup.dismiss();
            }

        }
    }

    private void showShadeAnimation() {
        // The shade fades from alpha 0 to 1 over 200 ms. It becomes VISIBLE as the fade starts, so
        // the fade is seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, ANIMATION_PROPERTY, 0, 1)
                .setDuration(ANIMATION_DURATION);
               animator.addListener(new AnimatorListenerAdapter() {
                   @Override
                   public void onAnimationStart(Animator animation) {
                       super.onAnimationStart(animation);
                        mViewShade.setVisibility(View.VISIBLE);
                   }
               });
        animator.start();
    }

    private void hideShadeAnimation() {
        // The reverse fade, from 1 to 0. The shade is set GONE only when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, ANIMATION_PROPERTY, 1, 0)
                .setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animator.start();
    }


    /**
     * The adapter and its click listener are created once, from the first bean shown. Later calls
     * only swap the bean and notify. The listener works out which filter it serves from which box
     * is checked (month, then manufacturer, then price), so it relies on onCheckedChanged leaving
     * the opening box checked.
     */
    private void showPopup(RankListPopupBean bean) {
        if (popupAdapter == null) {
            popupAdapter = new RankPopupAdapter(this, bean);
            popupAdapter.setItemClickListener(new RankPopupAdapter.OnPopupItemClickListener() {
                @Override
                public void onPopupItemClick(RankListPopupBean.PopupBean item, int position) {
                    // Checked state is set only on the row views currently attached to the
                    // recycler.
                    for (int i = 0; i < popupRecycler.getChildCount(); i++) {
                        CheckBox button = (CheckBox) popupRecycler.getChildAt(i).findViewById(R.id.carmodel_rank_list_popup_text);
                        if (position == i) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                    }
                    if (mCbMonth.isChecked()) {
                        // The last month entry is the trailing entry appended in onRequestSuccess
                        // and is tracked as -2; every other month is tracked as -1.
                        if (position == monthBean.getList().size() - 1) {
                            trackConditionClick(-2);
                        } else {
                            trackConditionClick(-1);
                        }
                        monthBean.setSelect(position);
                        mCbMonth.setText(item.getValue());
                        selectedMonth = item.getKey();
                    } else if (mCbManu.isChecked()) {
                        manuBean.setSelect(position);
                        // Position 0 resets the label to the generic caption, while the key is
                        // still taken from the item.
                        if (position == 0) {
                            mCbManu.setText("厂商");
                        } else {
                            mCbManu.setText(item.getValue());
                        }
                        manuKey = item.getKey();
                    } else if (mCbPrice.isChecked()) {
                        priceBean.setSelect(position);
                        mCbPrice.setText(item.getValue());
                        if (position == 0) {
                            mCbPrice.setText("价格");
                        } else {
                            mCbPrice.setText(item.getValue());
                        }
                        priceKey = item.getKey();
                    }
                    // The fragment reloads with the new key first. dismiss then fires onDismiss,
                    // which unchecks the box and fades out the shade.
                    refreshActiveFragment();
                    filterPopup.dismiss();
                }
            });
            popupRecycler.setAdapter(popupAdapter);
        } else {
            popupAdapter.setPopupBean(bean);
            popupAdapter.notifyDataSetChanged();
        }
    }

    private void refreshActiveFragment() {
        // With the appraise tab the TAB constants equal positions; without it the literals 0 to 3
        // are used. Example: tabIndex 2 reloads the appraise list when the flag is set and the
        // reduce-price list when it is not. The reduce-price and safety fragments use
        // loadIfParamsChanged.
        if (hasDianping) {
            switch (tabIndex) {
                case TAB_SALES:
                    salesFragment.reloadIfParamsChanged();
                    break;
                case TAB_POPULARITY:
                    popularityFragment.reloadIfParamsChanged();
                    break;
                case TAB_APPRAISE:
                    appraiseFragment.reloadIfParamsChanged();
                    break;
                case TAB_REDUCE_PRICE:
                    reducePriceFragment.loadIfParamsChanged();
                    break;
                case TAB_SAFETY:
                    safetyFragment.loadIfParamsChanged();
                    break;
                default:
                    break;
            }
        } else {
            switch (tabIndex) {
                case 0:
                    salesFragment.reloadIfParamsChanged();
                    break;
                case 1:
                    popularityFragment.reloadIfParamsChanged();
                    break;
                case 2:
                    reducePriceFragment.loadIfParamsChanged();

                    break;
                case 3:
                    safetyFragment.loadIfParamsChanged();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lines are joined without separators, which is acceptable for the JSON assets read here. On
     * an IOException the text read so far, possibly empty, is returned.
     */
    public String readAssetText(String assetPath) {
        StringBuilder buf = new StringBuilder();
        try {
            AssetManager am = getAssets();
            BufferedReader bis = new BufferedReader(new InputStreamReader(am.open(assetPath)));
            String str;
            while ((str = bis.readLine()) != null) {
                buf.append(str);
            }

            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroyed is set before unbinding, so applyInitialState skips any later config callback.
        destroyed = true;
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(int position) {
        // The sales tab and the safety tab (position 4 or 3) drop the manufacturer entry at index
        // 3 when it carries the import label; every other tab inserts it there with key "2". The
        // manufacturer list must therefore have at least four entries.
        mVpContent.setCurrentItem(position);
        if ((position == 0 || position == (hasDianping ? 4 : 3))) {
            if (manuBean.getList().get(3).getValue().equals(getString(R.string.carmodel_s_ranklist_import))) {
                manuBean.getList().remove(3);
                // Keeps the selection pointing at the same entry. If the removed entry was
                // selected, the filter falls back to entry 0. Example: select 5 becomes 4 after
                // removal, and becomes 5 again after the insert below.
                if (manuBean.getSelect() == 3) {
                    manuBean.setSelect(0);
                    manuKey = manuBean.getList().get(0).getKey();
                    mCbManu.setText("厂商");
                } else if (manuBean.getSelect() > 3) {
                    manuBean.setSelect(manuBean.getSelect() - 1);
                }
            }
        } else {
            if (!manuBean.getList().get(3).getValue().equals(getString(R.string.carmodel_s_ranklist_import))) {
                manuBean.getList().add(3, new RankListPopupBean.PopupBean("2", getString(R.string.carmodel_s_ranklist_import)));
                if (manuBean.getSelect() >= 3) {
                    manuBean.setSelect(manuBean.getSelect() + 1);
                }
            }
        }
        // tabIndex is updated only after the manufacturer list has been adjusted.
        tabIndex = position;
        // The share button appears only on the sales tab and is rebound on each selection. It
        // shares nothing until shareInfo has arrived.
        if (position == 0) {
            navView.setRightImage1Visibility(View.VISIBLE)
                    .setRightImage1(R.drawable.carmodel_common_share_icon)
                    .setRightImage1ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (shareInfo != null) {
                                NativeFeatures.newShareRequest().title(shareInfo.title)
                                        .imgUrl(shareInfo.imageUrl)
                                        .content(" ")
                                        .link(shareInfo.url)
                                        .staticsInfo(new StaticsInfo("", "xiaoshoubang"))
                                        .excute(RankListActivity.this);
                            }
                        }
                    });
        } else {
            navView.setRightImage1Visibility(View.GONE);
        }
        // Each case sets which filter rows are visible and reloads the fragment only when that
        // fragment's own flag is set. The flags live in the fragments.
        if (hasDianping) {
            switch (position) {
                case TAB_SALES:
                    mMonthContainer.setVisibility(View.VISIBLE);
                    mCityContainer.setVisibility(View.GONE);
                    if (salesFragment.loadingShown) {
                        salesFragment.reloadIfParamsChanged();
                    }
                    EventorUtils2.trackClickWithRegion("tuichu","click");
                    break;
                case TAB_POPULARITY:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                if (popularityFragment.loaded) {
                    popularityFragment.reloadIfParamsChanged();
                }
                    break;
                case TAB_APPRAISE:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                if (appraiseFragment.loaded) {
                    appraiseFragment.reloadIfParamsChanged();
                }
                    break;
                case TAB_REDUCE_PRICE:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.VISIBLE);
                if (reducePriceFragment.initialized) {
                    reducePriceFragment.loadIfParamsChanged();
                }
                    break;
                case TAB_SAFETY:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                if (safetyFragment.initialized) {
                    safetyFragment.loadIfParamsChanged();
                }
                    break;
                default:
                    break;
            }
        } else {
            // Same handling for the four-tab layout, using literal positions.
            switch (position) {
                case 0:
                    mMonthContainer.setVisibility(View.VISIBLE);
                    mCityContainer.setVisibility(View.GONE);
                    if (salesFragment.loadingShown) {
                        salesFragment.reloadIfParamsChanged();
                    }
                    EventorUtils2.trackClickWithRegion("tuichu","click");
                    break;
                case 1:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (popularityFragment.loaded) {
                        popularityFragment.reloadIfParamsChanged();
                    }
                    break;
                case 2:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.VISIBLE);
                    if (reducePriceFragment.initialized) {
                        reducePriceFragment.loadIfParamsChanged();
                    }
                    break;
                case 3:
                    mMonthContainer.setVisibility(View.GONE);
                    mCityContainer.setVisibility(View.GONE);
                    if (safetyFragment.initialized) {
                        safetyFragment.loadIfParamsChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps tabIndex to a per-tab label, using the same position shift as the tabs, and passes it
     * along with the id. Ids -1 and -2 come from month picks in showPopup.
     */
    private void trackConditionClick(int id) {
        if (hasDianping) {
            if (tabIndex == 0) {
                trackFilterEvent(id, "xiaoliangbang");
            } else if (tabIndex == 1) {
                trackFilterEvent(id, "renqibang");
            } else if (tabIndex == 2) {
                trackFilterEvent(id, "dianpingbang");
            } else if (tabIndex == 3) {
                trackFilterEvent(id, "jiangjiabang");
            } else if (tabIndex == 4) {
                trackFilterEvent(id, "anquanbang");
            }
        } else {
            if (tabIndex == 0) {
                trackFilterEvent(id, "xiaoliangbang");
            } else if (tabIndex == 1) {
                trackFilterEvent(id, "renqibang");
            } else if (tabIndex == 2) {
                trackFilterEvent(id, "jiangjiabang");
            } else if (tabIndex == 3) {
                trackFilterEvent(id, "anquanbang");
            }
        }
    }

    /**
     * The price and manufacturer boxes also send an extra plain click event. Any level control
     * sends one event without the tab label, and an id matching no branch sends nothing.
     */
    private void trackFilterEvent(final int id, String activity) {
       if(id == R.id.carmodel_cb_month){
           EventorUtils2.trackClickWithRegion("shijian",activity);
       }else if(id == R.id.carmodel_cb_price){
           EventorUtils2.trackClickWithRegion("jiage",activity);
           EventorUtils2.trackClick("jiagedianji");
       }else if(id == R.id.carmodel_cb_dealer){
           EventorUtils2.trackClickWithRegion("changshang",activity);
           EventorUtils2.trackClick("chanshangdianji");
       } else if(id == R.id.carmodel_cb_city){
           EventorUtils2.trackClickWithRegion("chengshi",activity);
       } else if (id == R.id.carmodel_rank_radiobutton_all || id == R.id.carmodel_rank_radiobutton_smallcar || id == R.id.carmodel_rank_radiobutton_suv || id == R.id.carmodel_rank_radiobutton_newengry || id == R.id.carmodel_rank_radiobutton_mpv || id == R.id.carmodel_rank_level_all){
           EventorUtils2.trackClick("jibiedianji");
       } else if (id == -1){
           EventorUtils2.trackClickWithRegion("yuefen",activity);
       } else if (id == -2){
           EventorUtils2.trackClickWithRegion("jinbannian",activity);

       }

    }

    @OnClick(2131493603)
    public void clickAllLevel(View view) {
        // Resets both level and energy keys and highlights group 0. It reloads before resetting
        // icons, which is harmless because the keys are already set.
        trackConditionClick(R.id.carmodel_rank_level_all);
        levelKey = "-1";
        energyKey = "-1";
        ImageView imgView = (ImageView) ((LinearLayout) mLevelGroup.getChildAt(0)).getChildAt(0);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all_selected));
        refreshActiveFragment();
        resetLevelIcons(0);
        resetLevelSelection();

    }

    /**
     * levelKey is left unchanged until a sub-level is picked in onRankSelected. Only energyKey
     * resets now, and no reload happens here. The SUV flags are cleared so that list reopens with
     * nothing selected.
     */
    @OnClick(2131493606)
    public void clickSmallLevel(View view) {
        trackConditionClick(R.id.carmodel_rank_radiobutton_smallcar);
        clearSuvSelection();
        energyKey = "-1";
        carRankPopup.setData(sedanItems, 1);
        carRankPopup.showAsDropDown(mLayoutConditions);
        mViewShade.setVisibility(View.VISIBLE);
    }

    @OnClick(2131493607)
    public void clickSuvLevel(View view) {
        // Same as the sedan case, but with the SUV list and tag 2.
        trackConditionClick(R.id.carmodel_rank_radiobutton_suv);
        clearSedanSelection();
        energyKey = "-1";
        carRankPopup.setData(suvItems, 2);
        carRankPopup.showAsDropDown(mLayoutConditions);
        mViewShade.setVisibility(View.VISIBLE);
    }

    @OnClick(2131493605)
    public void clickNewEngryLevel(View view) {
        // Energy key "6" with the level cleared, the same preset that from == 1 applies at
        // startup.
        trackConditionClick(R.id.carmodel_rank_radiobutton_newengry);
        levelKey = "-1";
        energyKey = "6";
        ImageView imgView = (ImageView) ((LinearLayout) mLevelGroup.getChildAt(3)).getChildAt(0);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_new_energy_selected));
        refreshActiveFragment();
        resetLevelIcons(3);
        resetLevelSelection();

    }

    @OnClick(2131493604)
    public void clickMpvLevel(View view) {
        // Key "7" is the same MPV value that applyInitialState recognizes in the level extra.
        trackConditionClick(R.id.carmodel_rank_radiobutton_mpv);
        levelKey = "7";
        energyKey = "-1";
        ImageView imgView = (ImageView) ((LinearLayout) mLevelGroup.getChildAt(4)).getChildAt(0);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_mpv_selected));
        refreshActiveFragment();
        resetLevelIcons(4);
        resetLevelSelection();

    }

    /**
     * Restores the default icon and label on every group except the selected one, which keeps what
     * the caller set. Each child must be a LinearLayout holding an ImageView and then a TextView.
     * Groups past index 4 are left untouched.
     */
    private void resetLevelIcons(int selected) {
        for (int i = 0; i < mLevelGroup.getChildCount(); i++) {
            LinearLayout levelGroup = (LinearLayout) mLevelGroup.getChildAt(i);
            ImageView img = (ImageView) levelGroup.getChildAt(0);
            TextView textView = (TextView) levelGroup.getChildAt(1);
            if (i != selected) {
                switch (i) {
                    case 0:
                        img.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_all));
                        textView.setText("全部");
                        break;
                    case 1:
                        img.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_sedan));
                        textView.setText("轿车");
                        break;
                    case 2:
                        img.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_suv));
                        textView.setText("SUV");
                        break;
                    case 3:
                        img.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_icon_new_energy_nor));
                        textView.setText("新能源");
                        break;

                    case 4:
                        img.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_ranking_list_mpv));
                        textView.setText("MPV");
                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Clears only the selection flags; icons and levelKey are unchanged.
     */
    public void clearSedanSelection() {
        for (RankPopupBean bean : sedanItems) {
            bean.isSelect = false;
        }
    }

    public void clearSuvSelection() {
        for (RankPopupBean bean : suvItems) {
            bean.isSelect = false;
        }
    }

    /**
     * Used when a top-level choice replaces any sedan or SUV sub-level.
     */
    private void resetLevelSelection() {
        clearSuvSelection();
        clearSedanSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful city pick is handled here. On cancel the box stays checked until
        // onResume unchecks it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            uncheckCity();
            String jsonString = data.getStringExtra(CITY_PARAM_KEY);
            if (!TextUtils.isEmpty(jsonString)) {
                CommonCityBean cityBean = GsonProvider.getGson().fromJson(jsonString, CommonCityBean.class);
                // The city is applied only when the parsed bean reports complete info.
                if (cityBean.isInfoComplete()) {
                    applyCity(cityBean);
                }
            }
        }
    }

    private void uncheckCity() {
        mCbCity.setChecked(false);
    }

    public void openCityChooser() {
        // Passes this class's simple name and CITY_PARAM_KEY, so the result carries the chosen
        // city as JSON under that key.
        startActivityForResult(CarCityChooseActivity.createIntent(this, this.getClass().getSimpleName(), CITY_PARAM_KEY), REQUEST_CODE_CITY);
    }

    /**
     * Only the reduce-price fragment is reloaded, because the city filter is shown only on that
     * tab.
     */
    private void applyCity(CommonCityBean city) {
        mCbCity.setText(city.getShortName());
        cityId = city.getCityId();
        reducePriceFragment.loadIfParamsChanged();
    }

}
