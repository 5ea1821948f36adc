/*
 * Runs the personal-center tab: a RecyclerView whose adapter carries a header with member,
 * favourite-car and service views, under a navigation bar that fades from transparent to white as
 * that header scrolls up. onCreateView inflates the layout and registers for EventBus. It then
 * builds the header, status bar, badge and click handlers, and gives the favourite-car view the
 * presenter. onResume, tab selection and the app login event all go through refreshData, which
 * asks the presenter for services and then either refreshes the logged-in user or loads cars for a
 * guest. The presenter answers through the CollectionContract.View methods at the end, and every
 * services answer reinstalls the scroll listener that drives the fade.
 */
package com.ralvadex.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import common.AccountManager;
import module.CollectionPresenter;
import module.CollectionContract;
import module.RawEventMessage;
import common.ShareRequestFactory;
import module.UserInfoChangedEvent;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ScanResultHandler;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.BadgeHelper;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.adapter.EmptyAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import carmodel.presenter.EventBusHelper;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.LoginManager;
import com.ralvadex.personalcenter.view.CollectionCarView;
import com.ralvadex.personalcenter.view.ServiceView;
import com.ralvadex.personalcenter.view.MemberView;
import com.ralvadex.personalcenter.widgets.supperadapter.HeaderAdapter;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastPersonalTabFragment extends BasePersonCenterFragment implements CollectionContract.View {

    @BindView(R2.id.ll_root)
    ViewGroup mRoot;
    @BindView(R2.id.view_navigation)
    BPNavigationView mNavigation;
    @BindView(R2.id.rv_empty)
    RecyclerView mRvEmpty;

    private static final String TAG = "FastPersonalTabFragment";

    /**
     * Scroll distance in pixels over which the bar fades. It starts at 14dp, and after the first
     * layout it is replaced by the header's measured gap below the bar when that gap is positive.
     */
    private int scrollThreshold = ResourceUtils.dp2px(14.0f);

    /**
     * Fully transparent white, the bar colour while the header sits at its resting position or
     * lower.
     */
    private int navBgColor = Color.argb(0, 255, 255, 255);

    private View rootView;
    private View statusView;
    private MemberView memberView;
    private CollectionCarView collectionCarView;
    private ServiceView serviceView;
    private BadgeHelper badgeHelper;
    private EmptyAdapter emptyAdapter;
    /**
     * Built at field initialisation with this fragment as its view, so it exists before
     * onCreateView and lasts as long as the fragment instance.
     */
    private final CollectionContract.Presenter presenter = new CollectionPresenter(this);
    /**
     * Kept so setupScrollListener can remove the previous listener before adding the next. It is
     * null until the first services answer.
     */
    private RecyclerView.OnScrollListener navScrollListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is needed by setupListeners, and the bound fields mRoot, mNavigation and
        // mRvEmpty are read all through initHeaderViews, so this must come first.
        rootView = inflateAndBind(inflater, R.layout.personcenter_fragment_personal_tab, container, false);
        EventBusHelper.registerEventBus(this);
        initHeaderViews();
        // Runs after initHeaderViews because it uses memberView and collectionCarView, which only
        // exist once the header is inflated.
        bindPresenter();
        return rootView;
    }

    private void initHeaderViews() {
        // Inflated without a parent because the adapter, not this layout, attaches it as a header
        // row.
        View headerView = ResourceUtils.inflate(getActivity(), R.layout.personcenter_layout_personal_header,
                null);
        memberView = (MemberView) headerView.findViewById(R.id.view_member);
        collectionCarView = (CollectionCarView) headerView.findViewById(R.id.view_collection_car);
        serviceView = (ServiceView) headerView.findViewById(R.id.view_service);
        setupRecyclerView(headerView);
        setupStatusBar();
        setupListeners();
    }

    private void setupRecyclerView(View headerView) {
        emptyAdapter = new EmptyAdapter(getContext());
        ((HeaderAdapter) emptyAdapter).addHeaderView(headerView);
        mRvEmpty.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvEmpty.setAdapter(emptyAdapter);
    }

    private void bindPresenter() {
        // Shows whatever user info the member view can show right away; onResume then asks for
        // fresh data.
        memberView.refreshUserInfo();
        collectionCarView.setPresenter(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the tab reloads services and either user info or favourite cars.
        refreshData();
    }

    /** Chosen as the home shell opens (before this tab has its views), onResume loads it. */
    @Override
    public void onSelected() {
        if (memberView != null) {
            refreshData();
        }
    }

    /**
     * Services load regardless of login. A logged-in user only gets a user-info refresh here, and
     * onUserInfoChanged reloads the cars when a change event arrives. A guest gets the cars and
     * the logged-out member state directly.
     */
    private void refreshData() {
        presenter.loadServices();
        if (LoginHelper.isLogin()) {
            LoginManager.getInstance().refreshUserInfo();
        } else {
            presenter.loadCollectionCars();
            memberView.refreshLoginState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(RawEventMessage rawEventMessage) {
        // The event's count becomes the number on the message-icon badge built in setupBadge.
        badgeHelper.setBadgeNumber(rawEventMessage.getCount());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent event) {
        // Cars are reloaded here because refreshData's logged-in path does not load them itself.
        memberView.refreshUserInfo();
        presenter.loadCollectionCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLoginEvent(AppLoginEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalDataChanged(PersonalCenterBundle.UserRefreshEvent event) {
        // Only a logged-in user has info to refresh, so guests ignore this event.
        if (LoginHelper.isLogin()) {
            LoginManager.getInstance().refreshUserInfo();
        }
    }

    private void setupScrollListener() {
        // Removing first keeps listeners from piling up, since both showSuggestions and
        // showSuggestionsError call this on every services answer.
        mRvEmpty.removeOnScrollListener(navScrollListener);
        navScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int memberCenterHeight = getMemberSpacing();
                // Multiplying by 1.0f forces float division, and the shift doubles the threshold.
                // With threshold 42: gap 42 gives 0, gap 0 gives 0.5, gap -42 gives 1.0, and gap
                // 84 gives -0.5.
                float alpha = ((scrollThreshold - memberCenterHeight) * 1.0f / (scrollThreshold << 1));
                // A gap wider than the threshold means the header is below its resting spot, so
                // the bar stays transparent with white icons.
                if (alpha < 0) {
                    applyNavColors(navBgColor, scrollThreshold);
                    setWhiteNavIcons();
                } else {
                    int stableAlpha = (int) (255 * alpha);
                    // Clamps once the header is more than a threshold past the bar. For example,
                    // gap -84 with threshold 42 gives alpha 1.5 and 382, which is cut to 255.
                    if (stableAlpha > 255) {
                        stableAlpha = 255;
                    }
                    // Icons switch at half opacity. Gap 0 gives 127 and white icons; one pixel
                    // further gives black icons on the now mostly white bar.
                    if (stableAlpha < 128) {
                        setWhiteNavIcons();
                    } else {
                        setBlackNavIcons();
                    }
                    int color = Color.argb(stableAlpha, 255, 255, 255);
                    // Passes the live gap so the member view can match its header background to
                    // the bar.
                    applyNavColors(color, memberCenterHeight);
                }
            }
        };
        mRvEmpty.addOnScrollListener(navScrollListener);
    }

    private void applyNavColors(int color, int memberCenterHeight) {
        // Each target is skipped when null; statusView in particular stays null if setupStatusBar
        // did not obtain one.
        if (mNavigation != null) {
            mNavigation.setBackgroundColor(color);
        }
        if (statusView != null) {
            statusView.setBackgroundColor(color);
        }
        if (memberView != null) {
            memberView.setHeaderBackground(color, memberCenterHeight);
        }
    }


    /**
     * Gap in window pixels from the bottom of the bar to the top of the member background. It is
     * positive while the header is below the bar and negative once it has slid under it. For
     * example, member top 300, bar top 75 and bar height 150 give 75.
     */
    private int getMemberSpacing() {
        int[] memberCenterLoc = new int[2];
        memberView.getViewBg().getLocationInWindow(memberCenterLoc);
        int[] navLocation = new int[2];
        mNavigation.getLocationInWindow(navLocation);
        int spacing = memberCenterLoc[1] - navLocation[1] - mNavigation.getHeight();
        Log.i(TAG, "getMemberSpacing  member : " + memberCenterLoc[1]
                + " nav : " + navLocation[1] + " navHeight : " + mNavigation.getHeight());
        return spacing;
    }

    /**
     * On Lollipop and later, mRoot consumes the system window insets, and the host activity's
     * status view is inserted as mRoot's first child so applyNavColors can colour it with the bar.
     * Any exception is caught and dropped, so header setup continues and statusView keeps its
     * previous value.
     */
    public void setupStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Returning the consumed insets keeps mRoot's children from receiving the system
                // window insets.
                ViewCompat.setOnApplyWindowInsetsListener(mRoot, (view, insets) -> insets.consumeSystemWindowInsets());
            }

            statusView = ((BPBaseActivity) getActivity()).getStatusView();
            if (getActivity() instanceof BPBaseActivity) {
                if (mRoot != null && statusView != null) {
                    mRoot.addView(statusView, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    private void setupListeners() {
        setupBadge();
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the measurement runs only once, on the first completed
                        // layout.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int center = getMemberSpacing();
                        // At rest the gap equals the threshold, so alpha starts at 0. With a gap
                        // of 120, the fade finishes at gap -120. A gap of zero or less keeps the
                        // 14dp default, which also avoids dividing by zero in the scroll listener.
                        scrollThreshold = center <= 0 ? scrollThreshold : center;
                        // Starts the bar transparent with white icons before any scroll happens.
                        applyNavColors(navBgColor, scrollThreshold);
                        setWhiteNavIcons();
                    }
                });

        // A logged-in user opens the message center at once; a guest is sent to login, and the
        // center opens from the success callback.
        mNavigation.setMessageClickListener(view -> {
                    AccountManager.onMessageClick();
                    if (LoginHelper.isLogin()) {
                        LoginHelper.openMessageCenter(getActivity());
                    } else {
                        LoginHelper.login(getActivity(), loginSucceedReceiver -> {
                            LoginHelper.openMessageCenter(getActivity());
                        });
                    }
                }).setSettingClickListener(view -> {
                    AccountManager.onSettingClick();
                    SettingActivity.start(getParentActivity());
                }).setScanClickListener(view -> {
                    AccountManager.onScanClick();
                // The scan result arrives in onNext as an Intent whose "result" extra holds the
                // scanned text for ScanResultHandler. Errors are only printed, and nothing is
                // shown to the user.
                ShareRequestFactory.requestScan(getParentActivity()).subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Intent) result);
                    }

                    public void handleResult(Intent result) {
                        String content = result.getStringExtra("result");
                        ScanResultHandler.handleResult(getParentActivity(), content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
                });
    }

    /**
     * Used while the bar is transparent or less than half opaque.
     */
    private void setWhiteNavIcons() {
        mNavigation.setMessageIcon(R.drawable.personcenter_navigation_msg_white)
                .setSettingIcon(R.drawable.personcenter_navigation_setting)
                .setScanIcon(R.drawable.personcenter_navigation_scan);
    }

    /**
     * Used once the white bar is at least half opaque (alpha 128 or more).
     */
    private void setBlackNavIcons() {
        mNavigation.setMessageIcon(R.drawable.personcenter_navigation_msg_black)
                .setSettingIcon(R.drawable.personcenter_navigation_setting_black)
                .setScanIcon(R.drawable.personcenter_navigation_scan_black);
    }

    @NonNull
    private void setupBadge() {
        // Lets views inside the bar draw past their bounds, so the overlapping badge on the
        // message icon is not cut off.
        mNavigation.setClipChildren(false);
        // The helper is kept in a field because onLoginStateChanged later updates its number.
        badgeHelper = new BadgeHelper(getContext()).setBadgeType(1)
                .setBadgeOverlap(true)
                .setBadgeMargins(ResourceUtils.convertDpToPx(12.0f), 0, 0, ResourceUtils.convertDpToPx(12.0f))
                .build();
        badgeHelper.bindToTargetView(mNavigation.messageIconView);
    }

    @Override
    public void showEmptyCollection() {
        // An empty list rather than null, so the car view always gets a list.
        collectionCarView.setCollectionCars(new ArrayList<>());
    }

    @Override
    public void showCollectionCars(CarFavoriteGroupBean items) {
        // Only the group's list reaches the view; the rest of the bean is not used here.
        collectionCarView.setCollectionCars(items.list);
    }

    @Override
    public void showAddCarFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_add_car_failure));
    }

    @Override
    public void showSuggestions(List<SuggerBeanItem> suggerBeanItems) {
        // Showing the view before setting data undoes any GONE left by an earlier error; the
        // scroll listener then starts the fade from this point.
        serviceView.setVisibility(View.VISIBLE);
        serviceView.setData(suggerBeanItems);
        setupScrollListener();
    }

    @Override
    public void showSuggestionsError(Throwable e) {
        // Services that were shown before stay visible after a failed reload; the view is hidden
        // only when nothing was ever loaded. The listener is installed either way, so the fade
        // works without services.
        if (CollectionUtils.isEmpty(serviceView.getData())) {
            serviceView.setVisibility(View.GONE);
        }
        setupScrollListener();
    }

    @Override
    public boolean isViewAttached() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }
}
