/*
 * Shows a user's profile page: a header and title bar filled from PersonalInfo, a title bar that
 * fades as the app bar scrolls, pull-to-refresh, and tabs paired with a ViewPager of content
 * fragments. It is the view for PersonalPresenter, which loads the profile and answers through
 * showPersonalInfo and the other contract callbacks. Arguments are read before initViews starts
 * loading, and tabs are built only after a profile arrives, because which tabs appear depends on
 * it. EventBus events update the header between onCreate and onDestroy. The page owner can change
 * the background, and other viewers can blacklist the user.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.FollowChangedEvent;
import common.RefreshEvent;
import settings.AreaSettingEvent;
import common.PersonalService;
import common.PersonalPresenter;
import common.MainThreadScheduler;
import carmodel.presenter.ResultConsumer;
import common.AccountManager;
import common.FallbackValueFunction;
import common.PersonalContract;
import common.ShareRequestFactory;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import common.BusEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.TabFragmentPagerAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.finals.TabIndex;
import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.model.MoBean;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.ralvadex.personalcenter.tools.RuleDialog;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.PersonalizeStore;
import com.ralvadex.personalcenter.tools.PhotoPicker;
import com.ralvadex.personalcenter.view.FocusState;
import com.ralvadex.personalcenter.view.PersonalHeadView;
import com.ralvadex.personalcenter.view.PersonalTitleView;
import com.ralvadex.personalcenter.widgets.SafeViewPager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BasePersonCenterFragment implements ViewPager.OnPageChangeListener, PersonalContract.View, PersonalHeadView.FocusListener, PersonalTitleView.TitleCallBack, OnRefreshListener {


    private static final String TAG = "PersonalCenterFragment";

    private static final int DEFAULT_REQUEST_ID = 28392051;


    /**
     * Values of fromType that make selectInitialTab open the praise tab (5) or the question tab
     * (2) when no tab id was passed in the arguments.
     */
    public static final int FROM_PRAISE = 5; //点赞的跳转
    public static final int FROM_QUESTION = 2;
    /**
     * Compared with tabIndexName when the question fragment is first created: a match passes 1 to
     * it, and anything else passes 0.
     */
    public static final String TAB_QUESTION = "question";//问答首页的跳转

    @BindView(R.layout.carmodel_fragment_compare_result)
    PersonalHeadView mHeadView;
    @BindView(R.layout.carmodel_item_filter_top)
    BpTabIndicator mBpTabLayout;
    @BindView(R.layout.component_comment_fragment)
    SafeViewPager mNewsViewPager;
    @BindView(R.layout.carmodel_fragment_car_vr)
    ImageView mHeadImage;
    @BindView(R.layout.carmodel_activity_car_appraise_detail)
    AppBarLayout mAppBarLayout;
    @BindView(R.layout.carmodel_item_car_style_drarono_dealer)
    FrameLayout mLayout;
    @BindView(R.layout.carmodel_taoche_layout_taoche_caritem_flag)
    PersonalTitleView mTitleView;
    @BindView(R.layout.component_comment_detail_dialog_fragment)
    ViewStub mEmptyStub;
    @BindView(R.layout.carmodel_csd_video_item)
    FrameLayout mFlContent;
    @BindView(R.layout.carmodel_adapter_carcompare)
    BPRefreshLayout mBPRefreshLayout;

    /**
     * Titles and tabFragments are parallel lists rebuilt together by buildTabFragments, so index i
     * of one matches index i of the other; tabSelectedListener and refreshCurrentTab rely on that
     * alignment.
     */
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Each tab fragment is created once and afterwards only updated with the current userId, so a
     * user switch reuses the same instances; refreshCurrentTab tells them apart by reference.
     */
    private Fragment allFragment;
    private Fragment shortVideoFragment;
    private Fragment praiseFragment;
    private Fragment questionFragment;
    private TabFragmentPagerAdapter pagerAdapter;

    private int initialHeaderOffset; // 初始HeaderView位置，用于计算透明度
    /**
     * Index of the selected tab. tabSelectedListener sets it and refreshTabs resets it to 0;
     * refreshCurrentTab uses it to pick which fragment to reload.
     */
    private int currentTabIndex;
    /**
     * Stays false until the first non-null profile builds the tabs; showPersonalInfo clears it
     * again while needsInitialTab is set, so a user switch rebuilds them.
     */
    private boolean tabsInitialized;

    /**
     * Changes only from false to true, on the first non-null profile, so a later null result after
     * a success is ignored instead of showing the error state.
     */
    private boolean hasReceivedInfo;

    private PersonalPresenter personalPresenter;
    private YCRefreshHeader refreshHeader;
    private Loading loadingView;
    /**
     * Set by switchUser and cleared by readArguments and selectInitialTab; while it is true,
     * showPersonalInfo rebuilds the tabs and selectInitialTab looks for the short-video title.
     */
    private boolean needsInitialTab;
    private int fromType;
    /**
     * A TabIndex id, turned into a display title through tabNameMap before it is searched in
     * tabTitles.
     */
    private String tabName;//跳转到哪一个tab
    private String tabIndexName;
    private PersonalInfo personalInfo;
    private int userId;
    private List<RecommendUser> recommendUsers;

    /**
     * Filled from every TabIndex value in readArguments; an id with no entry yields null, which
     * matches no title, so the selection falls back to tab 0.
     */
    private Map<String, String> tabNameMap;// tab id -> tab 名称

    /**
     * The shorter overloads pass defaults down: fromType 0, then null tab id and null tab index
     * name.
     */
    public static PersonalCenterFragment newInstance(int userId) {
        return newInstance(userId, 0);
    }

    public static PersonalCenterFragment newInstance(int userId, int fromType) {
        return newInstance(userId, fromType, null, null);
    }


    /**
     * Stores the user id, source type, target tab id and tab index name for readArguments. It also
     * writes the "pid" and fixed "dtype" entries of the inherited mapData at once;
     * putPidIntoMapData rewrites the same two entries on a user switch.
     */
    public static PersonalCenterFragment newInstance(int userId, int fromType, String tabName, String tabIndexName) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        args.putInt("id", userId); //userId
        args.putInt("from", fromType); //从哪儿跳转过来
        args.putString("tab", tabName); //需要跳转到哪个tab
        args.putString("tabIndex", tabIndexName);
        fragment.setArguments(args);
        fragment.mapData.put("pid", String.valueOf(userId));
        fragment.mapData.put("dtype", "yichehao");

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The bound views are first used in initViews, which runs from onActivityCreated once this
        // view exists.
        return inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_fragment_personal_new, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // readArguments must run before initViews, because initViews hands userId to the header,
        // the title bar and the presenter, and compares it with the logged-in id.
        readArguments();

        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the @Subscribe methods can run while
        // the view does not exist; a sticky event is delivered as soon as register is called,
        // before onCreateView.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        mHeadView.setUserId(userId);
        mTitleView.setUserId(userId);
        mTitleView.setCallBack(this);
        mHeadView.setFocusListener(this);


        // Only pull-to-refresh is enabled, not load-more. The header's background is set
        // transparent over the page.
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);



        mBPRefreshLayout.setEnableRefresh(true);
        mBPRefreshLayout.setEnableLoadmore(false);
        refreshHeader = (YCRefreshHeader) mBPRefreshLayout.getRefreshHeader();
        refreshHeader.setBackgroundColor(Color.TRANSPARENT);

        mNewsViewPager.addOnPageChangeListener(this);
        // The offset is read in a posted runnable so the header and title bar have been laid out
        // first; while initialHeaderOffset stays 0, the offset listener below does nothing.
        mAppBarLayout.post(() -> initialHeaderOffset = getScrollOffset());

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mTitleView == null || initialHeaderOffset == 0) {
                return;
            }
            // Alpha is the share of the initial distance that has scrolled away. With
            // initialHeaderOffset 300, a current offset of 300 gives 0 (transparent), 150 gives
            // 0.5, and 0 gives 1 (opaque). The zero check above keeps this from dividing by zero.
            float alpha = (initialHeaderOffset - getScrollOffset()) * 1f / initialHeaderOffset;
            mTitleView.setAlpha(alpha);
        });
        // The presenter takes the user id as a string; switchUser later changes it through
        // setUserId instead of creating a new presenter.
        personalPresenter = new PersonalPresenter(this, new PersonalService(), userId + "");
        // The loading view wraps mLayout and shows the START, ERROR and SUCCESS states over it;
        // its reload listener is set below.
        loadingView = Loading.wrap(getParentActivity(), mLayout);
        // On the logged-in user's own page, a cached header stored by cacheHeaderInfo is shown at
        // once, marked isCahe. A fresh load then runs without the START loading state. With no
        // cache, or on another user's page, loadData chooses between loading and the offline
        // error. Any exception while parsing or showing the cached copy is caught and printed.
        if (LoginHelper.isLogin() && LoginHelper.getUserId() == userId) {
            try {
                PersonalInfo info = readCachedPersonalInfo();
                if (info != null) {
                    mTitleView.setBackgroundColor(Color.TRANSPARENT);
                    info.isCahe = true;
                    showPersonalInfo(info);
                    personalPresenter.loadPersonalInfo();
                } else {
                    loadData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadData();
        }
        // A reload starts a request only when the network is connected; otherwise the error state
        // is set again.
        loadingView.setOnReloadListener(status -> {
            if (NetworkUtils.isConnected()) {
                loadingView.setStatus(Loading.Status.START);
                mTitleView.setBackgroundColor(Color.TRANSPARENT);
                personalPresenter.loadPersonalInfo();
            } else {
                loadingView.setStatus(Loading.Status.ERROR);
            }
        });
    }

    @Override
    public void cacheHeaderInfo(PersonalInfo info, String id) {
        PersonalizeStore.putString("KEY_PERSONAL_HEADER_DATA" + id, new Gson().toJson(info));
    }

    @Nullable
    private PersonalInfo readCachedPersonalInfo() {
        String oldJson = PersonalizeStore.getString("KEY_PERSONAL_HEADER_DATA" + userId);
        PersonalInfo info = null;
        if (!StringUtils.isEmpty(oldJson)) {
            info = new Gson().fromJson(oldJson, PersonalInfo.class);
        }
        return info;
    }

    /**
     * Value of mHeadView.getCardTopMargin() minus the title bar's bottom edge in window
     * coordinates. It is 0 when the header view is gone, which leaves initialHeaderOffset at 0 and
     * turns the fade off.
     */
    private int getScrollOffset() {
        if (mHeadView == null) {
            return 0;
        }
        int scrollOffset = mHeadView.getCardTopMargin() - getTitleBottom();
        Log.i(TAG, "card and title height : " + scrollOffset);
        return scrollOffset;
    }

    /**
     * The title bar's top from getLocationInWindow plus its measured height; for example, a top of
     * 60 and a height of 120 give 180. Returns 0 when the view is gone.
     */
    private int getTitleBottom() {
        if (mTitleView == null) {
            return 0;
        }
        final int[] position = new int[2];
        mTitleView.getLocationInWindow(position);
        int titleBottom = position[1] + mTitleView.getMeasuredHeight();
        Log.i(TAG, "title bottom : " + titleBottom);
        return titleBottom;
    }

    /**
     * When online, the request starts and the loading view shows START with a transparent title
     * bar. When offline, no request is made, the ERROR state shows, and the title bar turns white.
     */
    private void loadData() {
        // 加载数据
        if (NetworkUtils.isConnected()) {
            personalPresenter.loadPersonalInfo();
            loadingView.setStatus(Loading.Status.START);
            mTitleView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            loadingView.setStatus(Loading.Status.ERROR);
            mTitleView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Shows another user in the same fragment. It updates mapData and sets needsInitialTab so the
     * next profile rebuilds and reselects the tabs. It collapses the user view, clears the
     * background and title data, then reloads through the presenter. The load runs only after
     * initViews has created the presenter and the loading view; before that, only the fields and
     * existing views change.
     */
    public void switchUser(int userId) {
        this.userId = userId;
        putPidIntoMapData(userId);
        needsInitialTab = true;
        if (mHeadView != null) {
            mHeadView.setUserViewExpanded(false);
        }
        if (mHeadImage != null) {
            mHeadImage.setImageDrawable(null);
        }
        if (mHeadView != null) {
            mHeadView.setUserId(this.userId);
        }
        if (mTitleView != null) {
            mTitleView.setUserId(this.userId);
            mTitleView.clearData();
        }
        if (personalPresenter != null && loadingView != null) {
            loadingView.setStatus(Loading.Status.START);
            personalPresenter.setUserId(this.userId);
            personalPresenter.loadPersonalInfo();
            // Replaces the reload listener set in initViews; unlike that one, this listener does
            // not reset the title bar background.
            loadingView.setOnReloadListener(status -> {
                if (NetworkUtils.isConnected()) {
                    loadingView.setStatus(Loading.Status.START);
                    personalPresenter.loadPersonalInfo();
                } else {
                    loadingView.setStatus(Loading.Status.ERROR);
                }
            });
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            userId = getArguments().getInt("id");
            fromType = getArguments().getInt("from");
            tabName = getArguments().getString("tab");
            tabIndexName = getArguments().getString("tabIndex");
        }

        // needsInitialTab starts false for a fresh page, and the id-to-title map is rebuilt on
        // every call.
        needsInitialTab = false;
        tabNameMap = new HashMap<>();
        for (TabIndex tabIndex : TabIndex.values()) {
            tabNameMap.put(tabIndex.getId(), tabIndex.getName());
        }
    }

    private void putPidIntoMapData(int personId) {
        mapData.put("pid", String.valueOf(personId));
        mapData.put("dtype", "yichehao");
    }

    /**
     * Resets currentTabIndex to 0, rebuilds titles and fragments, and hands the fragments to the
     * adapter, which is created only on the first call. The indicator is rebound and the initial
     * tab chosen only when the titles differ from before; otherwise the indicator's tabs and
     * selection are left as they were.
     */
    private void refreshTabs() {
        currentTabIndex = 0;

        List<String> previousTitles = new ArrayList<>(tabTitles.size());
        previousTitles.addAll(tabTitles);

        buildTabFragments();
        if (pagerAdapter != null) {
            pagerAdapter.setFragments(tabFragments);
        } else {
            pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), tabFragments);
            // The offscreen limit equals the tab count when the adapter is first created, which
            // keeps every page alive; later rebuilds do not change it.
            mNewsViewPager.setOffscreenPageLimit(tabFragments.size());
            mNewsViewPager.setAdapter(pagerAdapter);
        }

        // previousTitles was copied before buildTabFragments cleared the list, so comparing it
        // with the rebuilt titles decides whether the indicator needs resetting.
        if (!hasTabTitlesChanged(previousTitles, tabTitles)) {
            return;
        }

        mBpTabLayout.setViewPager(mNewsViewPager);
        String[] titles = new String[tabTitles.size()];
        tabTitles.toArray(titles);
        mBpTabLayout.setTabs(titles);
        // No listener is attached while selectInitialTab runs, so any callback from the initial
        // selection does not reach tabSelectedListener, which would collapse the app bar and
        // report a tab click.
        mBpTabLayout.setOnTabSelectedListener(null);
        selectInitialTab();
        mBpTabLayout.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Compares sizes first, then each position with StringUtils.isEqual. For example, [all,
     * praise, question] and [praise, question] differ by size, and the same titles in another
     * order differ at index 0.
     */
    private boolean hasTabTitlesChanged(List<String> previousTitles, List<String> currentTitles) {
        if (previousTitles.size() != currentTitles.size()) {
            return true;
        }
        for (int i = 0; i < currentTitles.size(); i++) {
            if (!StringUtils.isEqual(previousTitles.get(i), currentTitles.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds both lists in display order: the "all" tab first only when hasProjectTab is true,
     * then praise and question always. The short-video branch adds nothing, because
     * hasShortVideoTab returns false. With hasProject 1 the titles are [all, praise, question];
     * with 0 they are [praise, question]. personalInfo must already be set.
     */
    private void buildTabFragments() {
        tabTitles.clear();
        tabFragments.clear();
        if (hasProjectTab()) {
            tabTitles.add(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_all));
            if (allFragment == null) {
                allFragment = LoginHelper.createAllFragment(userId);
            } else {
                LoginHelper.updateAllFragment(allFragment, userId);
            }
            tabFragments.add(allFragment);
        }
        tabTitles.add(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_parise));
        tabTitles.add(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_question));
        if (praiseFragment == null) {
            praiseFragment = LoginHelper.createPraiseFragment("1", userId);
        } else {
            LoginHelper.updatePraiseFragment(praiseFragment, String.valueOf(userId));
        }
        tabFragments.add(praiseFragment);

        if (questionFragment == null) {
            // The second argument is 1 only when tabIndexName equals TAB_QUESTION, and it applies
            // only at creation; later refreshes pass just the user id.
            questionFragment = LoginHelper.createQuestionFragment(userId, StringUtils.isEqual(TAB_QUESTION, tabIndexName) ? 1 : 0);
        } else {
            LoginHelper.refreshQuestionFragment(questionFragment, userId);
        }
        tabFragments.add(questionFragment);

        if (hasShortVideoTab()) {
            tabTitles.add(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_shortvideo));
            if (shortVideoFragment == null) {
                shortVideoFragment = LoginHelper.createShortVideoFragment(String.valueOf(userId), 0);
            } else {
                LoginHelper.updateShortVideoFragment(shortVideoFragment, String.valueOf(userId), 0);
            }
            tabFragments.add(shortVideoFragment);
        }



    }

    /**
     * Reads personalInfo without a null check, so it may only run after showPersonalInfo has
     * stored a profile, as it does from buildTabFragments.
     */
    private boolean hasProjectTab() {
        return personalInfo.hasProject == 1;
    }

    /**
     * Each of these three checks is true when the profile's flag equals 1 or when the page belongs
     * to the logged-in user.
     */
    private boolean hasCommentTab() {
        return personalInfo.hasComment == 1 || userId == LoginHelper.getUserId();
    }

    private boolean hasForumTopicTab() {
        return personalInfo.hasForumTopic == 1 || userId == LoginHelper.getUserId();
    }

    private boolean hasAnswerTab() {
        return personalInfo.hasAnswer == 1 || userId == LoginHelper.getUserId();
    }

    /**
     * Always false, so the short-video title and fragment are never added to the tabs.
     */
    private boolean hasShortVideoTab() {
        return false;
    }

    private void showTabs() {
        mEmptyStub.setVisibility(View.GONE);
        mBpTabLayout.setVisibility(View.VISIBLE);
        mNewsViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showTabs: the empty stub and the tab area are never visible together.
     */
    private void showEmptyState() {
        mBpTabLayout.setVisibility(View.GONE);
        mNewsViewPager.setVisibility(View.GONE);
        mEmptyStub.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the start tab by priority: an explicit tab id, then fromType praise, then fromType
     * question, then, on a user switch, the short-video title. A title that is not found gives -1,
     * which becomes 0. Since no short-video tab is ever built, a user switch with no other hint
     * lands on tab 0. For example, fromType 2 with [praise, question] selects index 1.
     */
    private void selectInitialTab() {
        int initialTabIndex = 0;
        if (!TextUtils.isEmpty(tabName)) {
            initialTabIndex = tabTitles.indexOf(tabNameMap.get(tabName));
        } else if (fromType == FROM_PRAISE) {
            initialTabIndex = tabTitles.indexOf(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_parise));
        } else  if (fromType == FROM_QUESTION) {
            initialTabIndex = tabTitles.indexOf(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_question));
        } else {
            if (needsInitialTab) {
                initialTabIndex = tabTitles.indexOf(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_personal_shortvideo));
            }
        }

        mBpTabLayout.setSelection(initialTabIndex == -1 ? 0 : initialTabIndex);

        // Cleared after use, so only the first selection after a user switch follows the switch
        // rule.
        if (needsInitialTab) {
            needsInitialTab = false;
        }
    }

    /**
     * Rebinds only the follow section of the header; toggleBlacklist calls it after changing
     * follow and fan fields.
     */
    public void setHeaderInfo(PersonalInfo info) {
        mHeadView.bindFollowInfo(info);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (personalPresenter != null) {
            personalPresenter.loadPersonalInfo();
        }
        refreshCurrentTab();
    }

    /**
     * Returns silently when there are no tabs yet or currentTabIndex is out of range. It matches
     * the fragment by reference to call its reload helper; the short-video branch uses the same
     * update call as the initial build.
     */
    private void refreshCurrentTab() {
        if (CollectionUtils.isEmpty(this.tabFragments) || currentTabIndex < 0 || currentTabIndex >= tabFragments.size()) {
            return;
        }
        Fragment fragment = tabFragments.get(currentTabIndex);
        if (fragment == allFragment) {
            LoginHelper.refreshAllFragment(allFragment);
        } else if (fragment == shortVideoFragment) {
            LoginHelper.updateShortVideoFragment(shortVideoFragment, String.valueOf(userId), 0);
        } else if (fragment == praiseFragment) {
            LoginHelper.updatePraiseFragment(praiseFragment, String.valueOf(userId));
        } else if (fragment == questionFragment) {
            LoginHelper.refreshQuestionFragment(questionFragment, userId);
        }
    }

    @Override
    public void onReSelected(String name) {
        super.onReSelected(name);
    }

    @Override
    public void showPersonalInfo(PersonalInfo info) {
        // Three cases follow. A non-null info updates the header, title, background and, if
        // needed, the tabs. A null info before any success calls onLoadError. A null info after a
        // success changes nothing.
        if (!hasReceivedInfo) {
            hasReceivedInfo = info != null;
        }
        if (info != null || hasReceivedInfo) {
            if (info != null) {
                personalInfo = info;
                mHeadView.setDataToView(info);
                setPersonalInfo(info);
                loadBackground(info.backgroundPath);
                // A pending user switch forces the tab rebuild even though tabs already exist for
                // the previous user.
                if (needsInitialTab) {
                    tabsInitialized = false;
                }
                if (!tabsInitialized) {
                    tabsInitialized = true;
                    refreshTabs();
                }
            }
        } else {
            onLoadError();
        }
    }

    @SuppressLint("CheckResult")
    private void loadBackground(String path) {
        ImageLoader.load(AvatarUtil.formatUrl(path))
                .with(getContext())
                .observeOn(MainThreadScheduler.get())
                .subscribe(bitmap -> {
                    mHeadImage.setImageBitmap(bitmap);
                }, e -> {
                    e.printStackTrace();
                });
        com.ralvadex.libcommon.tools.ThreadUtils.execute(() -> saveBackgroundPath(path));
    }

    /**
     * Updates only an existing cache entry for userId; if no profile is cached, nothing is
     * written.
     */
    private void saveBackgroundPath(String path) {
        PersonalInfo info = readCachedPersonalInfo();
        if (info != null) {
            info.backgroundPath = path;
            cacheHeaderInfo(info, String.valueOf(userId));
        }
    }

    @Override
    public void reportUiTime(boolean success) {
        // Maps the load outcome to the success or error status for the inherited UI timing
        // statistic.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onLoadSuccess() {
        // Returns without changes when either view is null.
        if (mTitleView == null || loadingView == null) {
            return;
        }
        mTitleView.setBackgroundColor(Color.TRANSPARENT);
        loadingView.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void onRefreshComplete() {
        // Skipped once the fragment is no longer added, as reported by isActive.
        if (mBPRefreshLayout == null || !isActive()) {
            return;
        }
        mBPRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadError() {
        // Depends on loadingView having been created in initViews.
        loadingView.setStatus(Loading.Status.ERROR);
    }

    @Override
    public void showRecommendUsers(List<RecommendUser> recommendUsers) {
        // Keeps the list and passes it to the header for display.
        this.recommendUsers = recommendUsers;
        mHeadView.setRecommendList(this.recommendUsers);
    }

    @Override
    public void onNotice(String notice) {
    }

    @Override
    public void onChatInfo(ChatInfo chatInfo) {
    }

    @Override
    public void showMoCard(MoBean moBean) {
        if (mHeadView != null) {
            mHeadView.setMoCard(moBean);
        }
    }

    @Override
    public void onUploadSuccess(String path) {
        // Shows a toast, which also closes the upload dialog through showMessage, then loads the
        // returned path; loadBackground also stores that path in the cached header.
        showMessage(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_upload_success));
        loadBackground(path);
    }

    /**
     * Both upload results pass through here, so the dialog from showUploadingDialog is dismissed
     * after a success and after an error.
     */
    private void showMessage(String text) {
        hideLoadingDialog();
        ToastUtils.show(text);
    }

    @Override
    public void onUploadError() {
        showMessage(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_upload_background_error));
    }

    @Override
    public boolean isActive() {
        // True while the fragment is attached to its activity; onRefreshComplete uses it to skip
        // finishing the refresh after the fragment is detached.
        return isAdded();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(FollowChangedEvent event) {
        // Ignores events before a profile has loaded and events for other users. For the shown
        // user, it stores the new followStatus, rebinds the header's follow info and counts, and
        // updates the title bar's follow button.
        if (personalInfo == null || event == null) {
            return;
        }
        int id = event.userId;
        if (userId == id) {
            personalInfo.followStatus = event.followStatus;
            mHeadView.bindFollowInfo(personalInfo);
            mHeadView.setUserViewCount(id, event.followStatus);
            updateFocusState(personalInfo, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoactionShowChangedEvent(AreaSettingEvent event) {
        // Passes the location visibility flag and text straight to the header.
        mHeadView.setLocationInfo(event.isShow, event.location);
    }

    /**
     * 头像变更时更新头部头像并刷新当前tab
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(BusEvent event) {
        // The subscription is sticky, so the last posted BusEvent arrives during register in
        // onCreate, before any view exists; this is why mHeadView is checked. Only the "protrait"
        // type is handled, and its data is cast to a String avatar URL.
        if ("protrait".equals(event.getType())) {
            if (mHeadView == null) {
                return;
            }
            String avatar = (String) event.getData();
            mHeadView.setAvatar(avatar);
            refreshCurrentTab();
        }
    }


    @OnClick({R2.id.personal_head_view})
    public void onClick(View v) {
        // Only the logged-in user tapping the header of their own page gets the picker, after
        // AccountManager records the click.
        if (v == mHeadView && userId == LoginHelper.getUserId()) {
            AccountManager.onHeadBackgroundClick();
            showBackgroundPicker();
        }
    }

    private void showBackgroundPicker() {
        // Offers two items, camera and gallery; each starts PhotoPicker with the change-background
        // tip and then closes the dialog.
        DialogBuilder.newBuilder().setItems(new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_cheyou_publish_questions_camera);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        PhotoPicker.takePhoto(getActivity(), false, ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_change_bg_tips));
                        dialog.dismiss();
                    }
                };
            }
        }, new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_cheyou_publish_questions_form_gallery);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        PhotoPicker.pickFromGallery(getActivity(), false, ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_change_bg_tips));
                        dialog.dismiss();
                    }
                };
            }
        }).build(getActivity()).show();

    }


    @Override
    public void onDestroy() {
        // Unregisters here to pair with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setPersonalInfo(PersonalInfo personalInfo) {
        // Stores the profile and fills the title bar from it.
        this.personalInfo = personalInfo;
        mTitleView.setDataToView(personalInfo);
    }

    private void updateFocusState(PersonalInfo personalInfo, FollowChangedEvent event) {
        // Stores the profile and lets the title bar update its follow button from the event.
        this.personalInfo = personalInfo;
        mTitleView.updateFollowState(event);
    }

    @Override
    public void onTitleAction() {
        // The title bar's action button opens the more menu.
        showMoreMenu();
    }

    private void showMoreMenu() {
        // No menu appears until a profile has loaded, because the share items read the name,
        // avatar and link from it.
        if (personalInfo == null) return;
        String avatar = AvatarUtil.formatUrl(personalInfo.avator);
        // On the user's own page, the dialog has only the share item. On other pages, it has the
        // share item, a blacklist toggle and a "关闭" cancel text. Both share items build the same
        // request: the title and content are "【我的主页】" plus meidaName, the image is the formatted
        // avatar, the link is the profile link, and the statistics carry userId and the fixed
        // "yichehao" type. Their click and result callbacks are empty.
        ResourceUtils.showDialog(LoginHelper.getUserId() == userId
                ? DialogBuilder.newBuilder().setItems(new DialogItem[]{
                        new DialogItem() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        ResourceUtils.dismissDialog(dialog);
                                        ShareRequest shareRequest = ShareRequestFactory.create()
                                                .shareDialogClick(new ShareDialogClickListener() {
                                                    @Override
                                                    public void onClick(int position) {
                                                    }
                                                }).shareResult(new ShareResultListener() {
                                                    @Override
                                                    public void onShareResult(ExtraBtnType extra, boolean isSuccess) {
                                                    }
                                                }).content("【我的主页】" + personalInfo.meidaName)
                                                .imgUrl(avatar)
                                                .title("【我的主页】" + personalInfo.meidaName)
                                                .link(personalInfo.link);
                                        shareRequest.staticsInfo(new StaticsInfo(String.valueOf(userId), "yichehao"));
                                        shareRequest.excute(getParentActivity());

                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "推荐给好友";
                            }
                        }
                }).build(getParentActivity())
                : DialogBuilder.newBuilder().setItems(new DialogItem() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                ResourceUtils.dismissDialog(dialog);
                                ShareRequest shareRequest = ShareRequestFactory.create()
                                        .shareDialogClick(new ShareDialogClickListener() {
                                            @Override
                                            public void onClick(int position) {
                                            }
                                        }).shareResult(new ShareResultListener() {
                                            @Override
                                            public void onShareResult(ExtraBtnType extra, boolean isSuccess) {
                                            }
                                        }).content("【我的主页】" + personalInfo.meidaName)
                                        .imgUrl(avatar)
                                        .title("【我的主页】" + personalInfo.meidaName)
                                        .link(personalInfo.link);
                                shareRequest.staticsInfo(new StaticsInfo(String.valueOf(userId), "yichehao"));
                                shareRequest.excute(getParentActivity());

                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "推荐给好友";
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        // The label follows blackStatus: 1 offers removal from the blacklist, and
                        // any other value offers adding.
                        return personalInfo.blackStatus == 1 ? "解除拉黑" : "加入黑名单";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                ResourceUtils.dismissDialog(dialog);
                                // Blacklisting requires login; without it, the login screen opens
                                // and nothing else happens.
                                if (!LoginHelper.isLogin()) {
                                    LoginHelper.goLogin(getParentActivity());
                                    return;
                                }
                                // Adding first shows RuleDialog with the blacklist explanation and
                                // calls toggleBlacklist only when "继续" is chosen; removing runs it
                                // directly.
                                if (personalInfo.blackStatus != 1) {
                                    RuleDialog.show(getParentActivity(),
                                            "继续", null, ResourceUtils.getString(
                                                    com.ralvadex.personalcenter.R.string.personcenter_black_description),
                                            17,
                                            (di, which) -> toggleBlacklist());
                                } else {
                                    toggleBlacklist();
                                }
                            }


                        };
                    }
                }).setCancelText("关闭").build(getParentActivity()));

    }

    /**
     * 添加黑名单，取消拉黑
     */
    @SuppressLint("CheckResult")
    private void toggleBlacklist() {
        // The flag is true when the user is not yet blacklisted, so the request adds the user, and
        // false to remove. For a response with data: blacklistType 1 sets blackStatus to 1; 0
        // clears it; other values leave it. In every data case, followStatus takes attentionType,
        // and the title button and header are updated.
        new PersonalService().setBlacklist(userId, personalInfo.blackStatus != 1)
                .subscribe(result -> {
                    if (result != null && result.data != null) {
                        if (result.data.blacklistType == 1) {//拉黑成功
                            ToastUtils.show("拉黑成功");
                            personalInfo.blackStatus = 1;
                            // The fan count drops based on the old followStatus, before
                            // attentionType overwrites it below; for example, followStatus 1 and
                            // fanCount 10 give 9.
                            if (personalInfo.followStatus != 0) { //拉黑了先取消关注
                                personalInfo.fanCount--;
                            }
                        } else if (result.data.blacklistType == 0) {//取消拉黑
                            ToastUtils.show("解除成功");
                            personalInfo.blackStatus = 0;
                        }
                        personalInfo.followStatus = result.data.attentionType;
                        if (personalInfo.followStatus == 0) {
                            mTitleView.setFocusState(FocusState.STATE_UNFOCUS);
                        } else {
                            mTitleView.setFocusState(FocusState.STATE_FOCUSED);
                        }
                        setHeaderInfo(personalInfo);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (personalInfo.blackStatus == 1) {
                            ToastUtils.show("解除失败");
                        } else {
                            ToastUtils.show("拉黑失败");
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step when the pager changes page, for example by swiping.
        mBpTabLayout.setSelection(mNewsViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Attached after the initial selection in refreshTabs. It records the index for
     * refreshCurrentTab, collapses the app bar with animation and jumps to the page without smooth
     * scrolling. It reports the tab title only when userId is positive and the position lies
     * within tabTitles.
     */
    private OnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {

        @Override
        public void onTabSelected(int position) {
            currentTabIndex = position;
            mAppBarLayout.setExpanded(false, true);
            mNewsViewPager.setCurrentItem(position, false);

            if (userId>0&&!CollectionUtils.isEmpty((Collection)tabTitles)&&position<tabTitles.size()) {
                AccountManager.onTabClick(tabTitles.get(position), userId);
            }
        }

    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // A RefreshEvent stops the pull-to-refresh spinner through the same guarded path as the
        // presenter callback.
        onRefreshComplete();
    }

    @Override
    public void onFollowChanged() {
        // Called by the header's follow listener; asks the presenter to reload follow info for the
        // current userId.
        personalPresenter.refreshFollowInfo(userId);
    }

    /**
     * Shows the uploading dialog, wraps the file at path as an image/jpeg multipart part named
     * "background" with the file's name, and sends it with an empty parameter map. The dialog
     * closes in onUploadSuccess or onUploadError through showMessage.
     */
    public void uploadBackground(String path) {
        showUploadingDialog();

        File file = new File(path);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("background", file.getName(), requestBody);
        personalPresenter.uploadBackground(params, part);
    }

    public void showUploadingDialog() {
        // Shown on the current activity, which hideLoadingDialog passes again to dismiss it.
        LoadingDialogs.show(getActivity(), ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_uploading_background));
    }

    public void hideLoadingDialog() {
        LoadingDialogs.dismiss(getActivity());
    }
}
