/*
 * Drives the car-model introduce screen: it requests header data through the model singleton and
 * turns the header's page labels, or a built-in summarize set, into tab fragments. It wires those
 * fragments to the indicator and view pager, then routes tab selection, result codes and
 * visibility calls to them. The tab list is the shared state: resetTabs fills it, and selectTab,
 * result dispatch and notifyTabsVisible walk it, so fragments are reached only after a reset.
 * Result codes that arrive while the activity is not resumed are queued and replayed by
 * flushPendingResults. It also moves the header on scroll, records browsing history, shows
 * one-time tips and a coupon dialog, and delivers ads matching a fixed placement id.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.summarize.AppConfigIsShowCoupon;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.TrackHistoryCallback;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CarModelTrackStorage;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.ViewUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.PKManager;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.carmodel.widget.introduce.IntroduceFragmentPagerAdapter;
import com.ralvadex.carmodel.widget.introduce.IntroduceTab;
import com.ralvadex.carmodel.widget.introduce.IntroduceTabBuilder;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.widgets.dialog.BpImageDialog;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdRequest;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter bound to CarModelIntroduceActivity; view is read with null checks in most places,
 * since callbacks can arrive after the activity is gone.
 */
public class CarModelIntroducePresenter extends BasePresenter<CarModelIntroduceActivity> {

    private static final String TAG = "CarModelIntroducePresen";

    // Tab 状态
    private String selectedTab;
    /**
     * Starts as an empty string rather than null, so getPendingTab returns "" until a caller sets
     * it.
     */
    private String pendingTab = "";
    private boolean pendingRefresh;

    // 页面状态
    private boolean tipShown;
    private int pendingOffset = 0;
    private int scrollOffset = 0;

    private final CarIntroduceModel model;

    /**
     * Used twice: as the pid sent in buildAdRequest and as the filter in loadAd, so only ads
     * carrying this same pid reach the view.
     */
    private final int adPid = 38725;
    /**
     * The tab-building methods take their own String pageType parameter, which shadows this int
     * field inside them.
     */
    private int pageType = 102;

    //头部最小高度
    int minHeaderHeight = CommonUtils.dpToPx(44f);
    //头部最大高度
    int maxHeaderHeight = CommonUtils.dpToPx(280f);

    /**
     * Creates tabs from labels or the default summarize set, and activates the fragment at the
     * chosen index.
     */
    IntroduceTabBuilder tabBuilder = new IntroduceTabBuilder();
    /**
     * Mutated in place and handed out by getTabItems, so callers share this list rather than a
     * copy.
     */
    private List<IntroduceTab> tabItems = new ArrayList<>();

    public CarModelIntroducePresenter(CarModelIntroduceActivity view) {
        super(view);
        model = CarIntroduceModel.getsInstance();
    }

    /**
     * Changed only in showFirstRightTip, where it can only rise from 0 to 1.
     */
    private int rightTipCount = 0;


    /**
     * withCache picks the model's cached head-info call over the network one; serialId goes to the
     * model separately from the params. The disposable is registered through addDisposable so it
     * is tied to this presenter.
     */
    public void loadHeadInfo(String serialId, String cityId, String appVer, CarModelView callback, boolean withCache) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", appVer);
        params.put("app_ver", StrUtils.orEmpty(DeviceInfo.getInstance().getAppVersionName()));

        if (withCache) {
            addDisposable(model.getHeadInfoCache(serialId, params.getParams(), callback));
        } else {
            addDisposable(model.getHeadInfo(serialId, params.getParams(), callback));
        }
    }

    /**
     * Must run before selectTab, result dispatch or notifyTabsVisible can reach any fragment,
     * because they all iterate the list filled here.
     */
    public void resetTabs(String chooseTag, CarModelIntroduceHeadBean.TableBean table, BpTabIndicator indicator, SuperViewPager vp, FragmentManager supportFragmentManager, String pageType, SummarizeHeadSerialInfoBean summarizeHeadBean) {
        // Whatever tabs exist are discarded; the head's labels give the tabs, else the default summarize set is shown.
        getTabItems().clear();
        // A null table, null labels or an empty label list all lead to the default tabs.
        if (table != null && table.getPageLabels() != null && !table.getPageLabels().isEmpty()) {
            buildTabs(table, indicator, vp, supportFragmentManager, pageType, summarizeHeadBean);
        } else {
            addDefaultTabs(indicator, vp, supportFragmentManager, pageType, summarizeHeadBean);
        }
    }

    /**
     * Null labels and labels the builder returns null for are skipped, and a name is added only
     * when its tab is added, so tabNames index i always names tabItems index i.
     */
    private void buildTabs(CarModelIntroduceHeadBean.TableBean table, BpTabIndicator indicator,
                           SuperViewPager vp, FragmentManager supportFragmentManager, String pageType,
                           SummarizeHeadSerialInfoBean summarizeHeadBean) {
        List<CarModelIntroduceHeadBean.TableBean.PageLabelsBean> tags = table.getPageLabels();
        if (tags == null || tags.size() == 0) {
            return;
        }
        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            CarModelIntroduceHeadBean.TableBean.PageLabelsBean pageLabel = tags.get(i);
            if (pageLabel != null) {
                IntroduceTab tab = tabBuilder.createTabFromLabel(pageLabel, pageType, summarizeHeadBean);
                if (tab != null) {
                    getTabItems().add(tab);
                    tabNames.add(tab.getName());
                }
            }
        }
        // Preference order: the tab stored via setSelectedTab, then the table's default, else "".
        // For example, a stored "CarModel_Video" wins over a table default "CarModel_Summarize".
        // findInitialTabIndex can still override both with view.chooseTag.
        String defaultSelected = "";
        if (!TextUtils.isEmpty(getSelectedTab())) {
            defaultSelected = getSelectedTab();
        } else {
            if (!TextUtils.isEmpty(table.getDefaultSelected())) {
                defaultSelected = table.getDefaultSelected();
            }
        }
        showTabs(defaultSelected, indicator, vp, supportFragmentManager, pageType, tabNames, summarizeHeadBean);
    }

    /**
     * If every label was skipped, the list is still empty here and the default summarize tabs are
     * used instead.
     */
    private void showTabs(String defaultSelected, BpTabIndicator indicator, SuperViewPager vp,
                          FragmentManager supportFragmentManager, String pageType, List<String> tabNames,
                          SummarizeHeadSerialInfoBean summarizeHeadBean) {
        if (getTabItems().size() > 0) {
            int currentIndex = findInitialTabIndex(defaultSelected);
            // 激活选中 Fragment
            tabBuilder.activateTabFragment(currentIndex, getTabItems());

            // A new adapter is built on every reset, so the pager always shows the current list.
            vp.setAdapter(new IntroduceFragmentPagerAdapter(supportFragmentManager, getTabItems()));
            // Names keep the order of tabItems, so indicator position i selects pager page i.
            indicator.setTabs(tabNames.toArray(new String[tabNames.size()]));
            indicator.setSelection(currentIndex);
        } else {
            addDefaultTabs(indicator, vp, supportFragmentManager, pageType, summarizeHeadBean);
        }
    }

    /**
     * Passes "" as the default, so only view.chooseTag can select a tab other than the first.
     */
    private void addDefaultTabs(BpTabIndicator indicator, SuperViewPager vp, FragmentManager supportFragmentManager, String pageType, SummarizeHeadSerialInfoBean summarizeHeadBean) {
        getTabItems().addAll(tabBuilder.buildSummarizeTabs(pageType, summarizeHeadBean));

        showTabs("", indicator, vp, supportFragmentManager, pageType, extractTitles(getTabItems()), summarizeHeadBean);
    }

    private List<String> extractTitles(List<IntroduceTab> defaultTabItems) {
        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < defaultTabItems.size(); i++) {
            tabNames.add(defaultTabItems.get(i).getName());
        }
        return tabNames;
    }

    /**
     * view.chooseTag, when non-empty, overrides defaultTag. Tags match ignoring case, so
     * "carmodel_dealer" finds "CarModel_Dealer". An unmatched or empty target gives 0.
     */
    private int findInitialTabIndex(String defaultTag) {
        String targetTag = defaultTag;
        if (view != null && !TextUtils.isEmpty(view.chooseTag)) {
            targetTag = view.chooseTag;
        }
        if (!TextUtils.isEmpty(targetTag)) {
            for (int i = 0; i < getTabItems().size(); i++) {
                if (getTabItems().get(i).getTag().equalsIgnoreCase(targetTag)) {
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns the live list itself; clearing or adding to it changes what the pager and the loops
     * below see.
     */
    public List<IntroduceTab> getTabItems() {
        return tabItems;
    }

    /**
     * An index at or past the list size is ignored. The selected fragment is told it is visible.
     * Then the view's floating button is updated per tag with a flag and icon, and a click is
     * tracked with view.modelId. Any tag not listed hides the floating ball.
     */
    public void selectTab(int index) {
        if (getTabItems().size() > index) {
            IntroduceTab cusTab = getTabItems().get(index);
            String activeTag = cusTab.getTag();

            // 通知 Fragment 可见
            cusTab.getFragment().onVisible();
            // 处理各 tab 点击统计
            if ("CarModel_Summarize".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, true, R.drawable.carmodel_ic_car_compare_ball);
                EventorUtils2.trackClickWithRef("zongshutab", view != null ?
                        StrUtils.orEmpty(view.modelId) : "");
            } else if ("CarModel_NewsDetail".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, false, R.drawable.carmodel_ic_car_compare_ball);
                EventorUtils2.trackClickWithRefType("zixuntab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
            } else if ("CarModel_Appraise".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, true, R.drawable.carmodel_add_car_appraise);
                EventorUtils2.trackClickWithRefType("dianpingtab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
            } else if ("CarModel_Dealer".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, false, R.drawable.carmodel_add_car_appraise);
                EventorUtils2.trackClickWithRefType("jingxiaoshangtab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
            } else if ("CarModel_ReducePrice".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, true, R.drawable.carmodel_icon_reduec_car);
                EventorUtils2.trackClickWithRefType("jiangjiatab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
            } else if ("CarModel_Video".equalsIgnoreCase(activeTag)) {
                view.updateTabState(activeTag, false, R.drawable.carmodel_icon_reduec_car);
                EventorUtils2.trackClickWithRefType("shipintab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
            } else if ("CarModel_Question".equals(activeTag)) {
                // The six tags above compare ignoring case; this one and the next two use exact
                // equals, so their case must match.
                EventorUtils2.trackClickWithRefType("chexingwendatab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
                view.updateTabState(activeTag, true, R.drawable.carmodel_ic_qa_d_ask);
            } else if ("CarModel_Community".equals(activeTag)) {
                EventorUtils2.trackClickWithRefType("chexingshequetab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
                view.updateTabState(activeTag, true, R.drawable.carmodel_shequ_ico_fb);
            } else if ("Video_Instruction".equals(activeTag)) {
                EventorUtils2.trackClickWithRefType("shipinshuomingshutab",
                        view != null ? StrUtils.orEmpty(view.modelId) : "",
                        "car_model");
                view.updateTabState(activeTag, false, R.drawable.carmodel_shequ_ico_fb);
            } else {
                //其他 tab 隐藏悬浮球
                view.hideAirBall();
            }

            // 通知所有 tab 当前选中的 tag
            for (int i = 0; i < getTabItems().size(); i++) {
                // Every tab, the selected one included, receives the active tag through both
                // callbacks.
                IntroduceTab sdTab = getTabItems().get(i);
                sdTab.getFragment().onSelectedTabChanged(activeTag);
                sdTab.getFragment().onTabStateChanged(activeTag);
            }
        }
    }

    /**
     * Holds codes received while not resumed, in arrival order and without duplicates, until
     * flushPendingResults replays them.
     */
    private List<Integer> pendingResultCodes = new ArrayList<>();

    public List<Integer> getPendingResultCodes() {
        return pendingResultCodes;
    }

    /**
     * When resumed the code is checked at once. Otherwise it is queued once: 1001 arriving twice
     * while stopped leaves [1001] and dispatches once on flush.
     */
    public void handleOrQueueResult(int requestCode) {
        if (isResumed()) {
            checkResultCode(requestCode);
        } else if (!getPendingResultCodes().contains(requestCode)) {
            getPendingResultCodes().add(requestCode);
        }
    }

    /**
     * A null view counts as not resumed, so codes are queued rather than dropped.
     */
    private boolean isResumed() {
        return view != null ? view.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED : false;
    }

    /**
     * Only 1004 and 1001 are acted on; any other code does nothing, even when replayed from the
     * queue. 1004 goes out only when the stored first config differs from view.cityId, ignoring
     * case. 1001 goes out only while logged in.
     */
    private void checkResultCode(int requestCode) {
        if (requestCode == 1004) {
            if (view != null && !ConfigStrings.getFirstConfig().equalsIgnoreCase(view.cityId)) {
                dispatchToTabs(requestCode);
            }
        } else if (requestCode == 1001) {
            if (CarModuleRouter.isLoggedIn()) {
                dispatchToTabs(requestCode);
            }
        }
    }

    /**
     * The presenter handles the code first, then every tab fragment receives it.
     */
    private void dispatchToTabs(int requestCode) {
        handleResultCode(requestCode);
        if (getTabItems().size() > 0) {
            for (int i = 0; i < getTabItems().size(); i++) {
                getTabItems().get(i).getFragment().onResultCode(requestCode);
            }
        }
    }

    /**
     * 1004 makes the view reset its city; 1001 makes it refresh the top bar.
     */
    private void handleResultCode(int requestCode) {
        if (1004 == requestCode) {
            if (view != null) {
                view.resetCity();
            }
        } else if (1001 == requestCode) {
            if (view != null) {
                view.refreshTopBar();
            }
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public boolean getPendingRefresh() {
        return pendingRefresh;
    }

    public String getPendingTab() {
        return pendingTab;
    }

    public void setPendingTab(String pendingTab) {
        this.pendingTab = pendingTab;
    }

    /**
     * buildTabs reads this value to preselect the same tab when the tabs are rebuilt.
     */
    public String getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Matches ignoring case and skips tabs with empty tags. A null tag matches nothing, and an
     * empty list or no match returns -1.
     */
    public int findTabIndex(String tag) {
        List<IntroduceTab> tabs = getTabItems();
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                IntroduceTab it = tabs.get(i);
                String compareTag = it.getTag();
                if (!TextUtils.isEmpty(compareTag) && compareTag.equalsIgnoreCase(tag)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only moves the indicator's selection; a missing tag or a missing indicator makes this a
     * no-op.
     */
    public void selectTabByName(String tab) {
        int index = findTabIndex(tab);
        if (index != -1 && view != null && view.getTabIndicator() != null) {
            view.getTabIndicator().setSelection(index);
        }
    }

    private boolean pageLoaded;

    public boolean getPageLoaded() {
        return pageLoaded;
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    /**
     * 在头信息加载完成后处理，记录历史等信息
     */
    public void onSerialInfoLoaded(Context context, Object object) {
        // Anything that is not a head bean with serial info is ignored.
        if (object != null && context != null && object instanceof CarModelIntroduceHeadBean &&
                ((CarModelIntroduceHeadBean) object).getSerialInfo() != null) {
            // Every valid head is stored locally. The remote footprint is added only when logged
            // in and the serial id is non-empty.
            CarModelTrackStorage.addTrackSerialSummary(context, ((CarModelIntroduceHeadBean) object).getSerialInfo());
            // 增加这个对车型的浏览历史
            if (CarModuleRouter.isLoggedIn() &&
                    ((CarModelIntroduceHeadBean) object).getSerialInfo() != null &&
                    !TextUtils.isEmpty(((CarModelIntroduceHeadBean) object).getSerialInfo().getSerialId())) {
                CarIntroduceModel.getsInstance().addFootPrint("",
                        ((CarModelIntroduceHeadBean) object).getSerialInfo().getSerialId(),
                        null);
            }
        }
    }

    /**
     * 处理页面滑动动画
     */
    public void onScrolled(int offset) {
        // Stored before the early return, so the latest offset is kept even while the header
        // height is still unknown.
        this.scrollOffset = offset;
        if (view == null || view.getHeadHeight() <= 0) {
            return;
        }

        // 头部高度
        int headerHeight = view.getHeadHeight();
        // 头部可滑动距离
        int maxScrollValue = maxHeaderHeight - minHeaderHeight;
        // 头部可滑动部分距离
        int currentHeight = maxHeaderHeight + offset;
        // With max 560px and range 472px, offset -100 gives 460, progress 460/472 ≈ 0.97. Offset
        // -600 gives -40, which skips the progress and slide updates. The value is not clamped, so
        // offset 0 gives 560/472 ≈ 1.19.
        if (currentHeight >= 0) {
            // 头部滑动进度
            float process = currentHeight / (float) maxScrollValue;
            view.getTopContent().applyScrollProgress(process);
            int screenHeight = ViewUtils.getViewHeight(view);
            // Skipping a zero height avoids dividing the offset by zero.
            if (screenHeight != 0) {
                PKManager.getInstance().onSlide(offset / (float) screenHeight, offset);
            }
        }

        // 头部当前 y 轴绝对位置
        int absoluteY = headerHeight + offset;
        // 顶部偏移
        int topOffset = minHeaderHeight - absoluteY < minHeaderHeight ?
                minHeaderHeight - absoluteY : minHeaderHeight;
        // 仅仅显示导航栏的时候
        topOffset = absoluteY <= minHeaderHeight ? topOffset : 0;

        // The top margin is the negated topOffset. With header 560px and min 88px: offset -400
        // gives absoluteY 160, above min, so the margin is 0. Offset -500 gives absoluteY 60, so
        // the margin is -28. Offset -600 gives absoluteY -40, so the margin is -88, the full bar
        // height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getTopContent().getLayoutParams();
        params.setMargins(0, -topOffset, 0, 0);
        view.getTopContent().setLayoutParams(params);
    }

    /**
     * 处理最右侧的提示
     */
    private void showFirstRightTip(int offset) {
        // Acts only at offset 0 and only while the stored flag is 0. Writing 1 makes later calls
        // and shouldShowRightTip see the tip as shown. Because offset is 0, the inner check is
        // true only while rightTipCount is 0.
        if (offset == 0) {
            if (AutoEasyPrefs.getInstance(CarModelBundle.class).getInt("SP_KEY_FIRST_RIGHT_TIP", 0)
                    == 0) {
                if (rightTipCount + offset == 0) {
                    rightTipCount++;
                }
                AutoEasyPrefs.getInstance(CarModelBundle.class).putInt("SP_KEY_FIRST_RIGHT_TIP", 1);
                AutoEasyPrefs.getInstance(CarModelBundle.class).release();
            }
        }
    }

    /**
     * pid is parsed into serialId; the city comes from the first config string. A parse failure is
     * swallowed. Since adPid is assigned first it is always set, but a bad city leaves serialId
     * unset as well.
     */
    private AdRequest buildAdRequest(String pid) {
        AdRequest adRequest = new AdRequest();
        try {
            adRequest.pid = adPid;
            adRequest.cityId = Integer.valueOf(ConfigStrings.getFirstConfig());
            adRequest.serialId = Integer.valueOf(pid);
        } catch (Exception ignored) {

        }
        return adRequest;
    }

    /**
     * The stored state runs 0 → 2 on the first call without a dialog, then 2 → 3 on the second
     * call, which shows the tips dialog. Any other value does nothing, so the dialog appears at
     * most once.
     */
    public void showFirstTip() {
        int first = AutoEasyPrefs.getInstance(CarModelBundle.class).getInt("CAR_MODEL_CAR_INTRODUCE_FIRST", 0);
        if (first == 0) {
            AutoEasyPrefs.getInstance(CarModelBundle.class).putInt("CAR_MODEL_CAR_INTRODUCE_FIRST", 2);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
        } else if (first == 2) {
            view.showTipsDialog();
            AutoEasyPrefs.getInstance(CarModelBundle.class).putInt("CAR_MODEL_CAR_INTRODUCE_FIRST", 3);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
        }
    }

    /**
     * 有外链页面时延迟 5 秒再通知各 tab 可见，否则立即通知
     */
    public void scheduleTabRefresh(CarModelIntroduceHeadBean responseBean) {
        // Missing serial info, missing view info or an empty outer value makes the tabs visible at
        // once; otherwise a 5000 ms timer delays it.
        if (responseBean == null || responseBean.getSerialInfo() == null ||
                responseBean.getViewInfo() == null || TextUtils.isEmpty(responseBean.getViewInfo().getOuter())) {
            notifyTabsVisible();
            return;
        }
        // notifyTabsVisible returns unless it runs on the main thread, so the tick reaches the
        // tabs only if the transformer delivers it there. Timer errors are ignored.
        Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object aLong) {
                        onTimerTick((Long) aLong);
                    }

                    public void onTimerTick(Long aLong) {
                        notifyTabsVisible();
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
    }

    /**
     * Does nothing off the main thread, without a view, or when the view cannot receive. Null tabs
     * and tabs without a fragment are skipped.
     */
    private void notifyTabsVisible() {
        if (!CarModelUtils.isMainThread()
                || view == null || !view.canReceive()) {
            return;
        }
        List<IntroduceTab> introduceTabs = getTabItems();
        if (introduceTabs != null && introduceTabs.size() > 0) {
            for (int i = 0; i < introduceTabs.size(); i++) {
                IntroduceTab tab = introduceTabs.get(i);
                if (tab != null && tab.getFragment() != null) {
                    tab.getFragment().onVisible();
                }
            }
        }
    }

    /**
     * True until showFirstRightTip has stored 1 under the same key.
     */
    public boolean shouldShowRightTip() {
        return AutoEasyPrefs.getInstance(CarModelBundle.class).getInt(
                "SP_KEY_FIRST_RIGHT_TIP", 0) == 0;
    }

    /**
     * 处理暂存的 result code
     */
    public void flushPendingResults() {
        // Each queued code goes straight to checkResultCode without the resumed check, so it is
        // not queued again.
        if (getPendingResultCodes().size() > 0) {
            for (int i = 0; i < getPendingResultCodes().size(); i++) {
                checkResultCode(getPendingResultCodes().get(i));
            }
            // Cleared after the loop, so each queued code is replayed exactly once.
            getPendingResultCodes().clear();
        }
    }

    public void loadVrStorage(String serialId, String modelId) {
        // Results are delivered to the view by the model, and the disposable is registered with
        // this presenter.
        addDisposable(model.getVrStorage(serialId, modelId, view));
    }

    public void loadCouponStatus(String modelId, String serialId, CarModelView From) {
        addDisposable(model.getIsShowCoupon(modelId, serialId, From));
    }

    /**
     * Fetches the "YchCoupon" config. A non-null coupon, a live view and a non-empty scheme open a
     * full-window image dialog with one button. The button dismisses the dialog and routes to the
     * scheme plus "?id=" plus view.modelId, so scheme S and modelId "123" give "S?id=123". context
     * is cast to Activity, and fetch errors are ignored.
     */
    public void showCouponDialog(Context context) {
        addDisposable(AppConfigLoader.fetchConfigObservable("YchCoupon", AppConfigIsShowCoupon.class).subscribe(new
                ResultConsumer() {
            @Override
            public void accept(Object appConfigIsShowCoupon) throws Exception {
                handleCoupon((AppConfigIsShowCoupon) appConfigIsShowCoupon);
            }

            public void handleCoupon(AppConfigIsShowCoupon bean) throws Exception {
                if (bean != null && bean.getYchCoupon() != null && view != null) {
                    String serialId = view.modelId;
                    AppConfigIsShowCoupon.YchCoupon coupon = bean.getYchCoupon();
                    String scheme = coupon.getScheme();
                    String imgUrl = coupon.getImageUrl();
                    if (!TextUtils.isEmpty(scheme)) {
                        final String finalSeriaId = serialId;
                        Dialog dialog = DialogFactory.newImageDialogBuilder()
                                .setImageUrl(imgUrl)
                                .setFirstButton(new DialogButton() {
                                    @Override
                                    public String text() {
                                        return "去看看";
                                    }

                                    @Override
                                    public DialogClickListener clickListener() {
                                        return new DialogClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog) {
                                                dialog.dismiss();
                                                RouterUtils.buildAliasRouter(scheme.concat("?id=")
                                                        .concat(StrUtils.orEmpty(finalSeriaId))).go(context);
                                            }
                                        };
                                    }
                                })
                                .setImageType(BpImageDialog.ImageType.FUll_WINDOW)
                                .create((Activity) context);
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                }
            }
        }, new ResultConsumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                handleError((Throwable) throwable);
            }

            public void handleError(Throwable t) throws Exception {
            }
        }));
    }

    /**
     * 从历史列表中移除当前车系后展示
     */
    public void removeTrackRecord(final String serialId) {
        // Loads the cached track list and removes, in place, entries whose arg_serial_id exactly
        // equals serialId. Iterator.remove avoids a ConcurrentModificationException while looping.
        // The rest is shown, an empty result shows null history, and errors do nothing.
        CarModelTrackStorage.loadTrackListCached(view, new TrackHistoryCallback() {
            @Override
            public void onLoaded(final ArrayList<CarModelTrackBeen> list) {
                Iterator<CarModelTrackBeen> slit = list.iterator();
                while (slit.hasNext()) {
                    CarModelTrackBeen linkInfo = slit.next();
                    if (linkInfo.arg_serial_id.equals(serialId)) {
                        slit.remove();
                    }
                }
                view.showHistory(list);
            }

            @Override
            public void onEmpty() {
                view.showHistory((ArrayList<CarModelTrackBeen>) null);
            }

            @Override
            public void onError() {

            }
        });
    }

    public void loadForumStatus(String serialId, String cityId) {
        // The model reports the forum status to the view; the disposable is tied to this
        // presenter.
        addDisposable(model.getcarForumStatus(serialId, cityId, view));
    }

    /**
     * where is handed back with each ad. Only adNum 2000 with a non-empty list is processed. Each
     * ad whose pid equals adPid is delivered separately while the view can receive, so two
     * matching ads give two callbacks. Failures are ignored.
     */
    public void loadAd(final String where, String pid) {
        AdLoader.loadAd(new AdCallback() {
            @Override
            public void onAdLoaded(int adNum, List<AdBean> list) {
                if (adNum == 2000 && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        AdBean adBean = list.get(i);
                        if (adBean != null && adBean.getPid() == adPid &&
                                view != null && view.canReceive()) {
                            view.onRequestSuccess(where, adBean);
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
            }
        }, buildAdRequest(StrUtils.orEmpty(pid)));
    }
}
