/*
 * Shows the review list for one car serial, or one user's reviews when source is "1", as a
 * RecyclerView whose backing dataList holds a RatingResultBeen header at index 0 followed by
 * ConditionBeen review items or a placeholder item. onCreate reads the arguments and subscribes to
 * EventDispatcher, and the views are built either in onViewCreated or in onPageRefresh, depending
 * on skip_lazy. Every load goes through the presenter with a string key, and onRequestSuccess and
 * onRequestFail switch on that key to change dataList and push it to the adapter, often chaining
 * the next request. The handlers share pageIndex, requestMode and tagId, and update() changes them
 * when tag, like, voice or jump events arrive. When scrolling stops, the list runs video autoplay,
 * exposure tracking and the ad exposure check.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarAppraisePresenter;
import carmodel.presenter.EventDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseAuditAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseHeadView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommentEmptyAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.ObservableBeen;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PersonalCenterbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.VisibilityUtils;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.carmodel.utils.video.VideoPlayManager;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.EvaluatePointView;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.carmodel.widget.multitype.ClassLinker;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 车型口碑（点评）
 */

public class CarAppraiseFragment extends CarModelIntroduceBaseFragment implements View.OnClickListener, Loading.OnReloadListener, OnRefreshListener, OnRefreshLoadmoreListener, Observer {

    /**
     * A request key with a case in both result callbacks. Unlike the other keys, it is public.
     */
    public static final String CONCERN_USER_KEY = "concernUser";

    /**
     * Request keys passed to the presenter calls. onRequestSuccess and onRequestFail switch on
     * these same strings to pick the handler.
     */
    private static final String LIST_BY_MORE_CONDITION_KEY = "getListByMoreCondition";
    private static final String LIST_NO_RATING_KEY = "getListByMoreConditionNoRating";
    private static final String LIST_NO_RATING_NEW_KEY = "getListByMoreConditionNoRatingNEW";
    private static final String USER_TOPIC_LIST_KEY = "getUserTopicList";
    private static final String MY_APPLY_KEY = "getMyApply";
    private static final String GET_RATING_KEY = "GET_RATING";
    private static final String MY_REVIEWS_KEY = "getMyReviews";
    private static final String INTERCEPT_AD_TAG = "S_TAG_GET_INTERCEPT_AD";

    /**
     * In update(), the support request key is this prefix followed by the item position, so
     * position 3 gives "zan3".
     */
    private static final String ZAN_KEY = "zan";
    private static final String LOG_TAG = "CarAppraiseFragment";

    /**
     * getArgument never returns null, so this is "" when no serial was passed, as with
     * newInstanceWithUser. Several branches treat an empty serialId as user-review mode.
     */
    private String serialId;
    /**
     * "1" builds the views in onViewCreated. Any other value, including "", leaves that to
     * onPageRefresh.
     */
    private String skipLazy;
    /**
     * "1" selects one user's reviews. It changes the exposure tracking reference and makes a
     * successful publish reload that user's list.
     */
    public String source;
    public String userId;
    private String serialName;
    ImageView publishButton;
    RecyclerView recyclerView;
    BPRefreshLayout refreshLayout;
    RelativeLayout contentLayout;
    /**
     * Updated only in onScrolled. findVideoItemPosition and findVideoUrl scan the inclusive range
     * firstVisibleItem..lastVisibleItem, so before the first scroll both are 0 and only position 0
     * is checked.
     */
    public int firstVisibleItem;
    public int visibleItemCount;
    /**
     * Computed as last minus first, so rows 2 to 5 on screen give 3.
     */
    public int lastVisibleItem;
    ViewTreeObserver.OnScrollChangedListener scrollListener;
    Unbinder unbinder;
    /**
     * Set by a KOBEI_DETAIL_JUMP event in update(). onActivityResult then applies the returned
     * detail changes to the dataList item at this index.
     */
    private int jumpPosition;
    private LottieAnimationView animationView;
    private ImageView videoTopImage;
    /**
     * Starts at 0. update() sets 101 for most tags and 102 for a tag whose pos is 1, and a publish
     * sets 102. With pageIndex 1, the success and failure handlers use it to decide whether to
     * drop everything after the header.
     */
    private int requestMode;
    private MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter with setItems, so changes here show after a
     * notify call. removeExtraItems and the publish path keep index 0, which holds the header once
     * the rating has loaded.
     */
    private List dataList = new ArrayList<>();
    private Activity attachedActivity;
    /**
     * Starts at 1. It goes up only after a full page of at least 10 items, and a tag change or a
     * publish resets it to 1.
     */
    private int pageIndex = 1;
    private HeaderAndFooterWrapper headerFooterWrapper;
    /**
     * 0 until the rating response sets it to the first tag's id. A TagBean event carrying the
     * current id is ignored.
     */
    private int tagId;
    private RatingBar ratingBar;
    private TagFlowLayout tagLayout;
    private View contentView;
    /**
     * update() applies like toggles only while this is true, and onResume and onPause flip it.
     */
    private boolean resumed = true;
    private ViewStub emptyStub;
    private Loading loadingView;
    /**
     * Lottie animation asset played over the item that autoplays a video.
     */
    private String videoJsonName = "kobei_video.json";
    private LinearLayoutManager linearLayoutManager;
    private CarAppraiseFragment.ResultCallback callback;
    /**
     * Keeps the ad exposure from being reported again while the ad stays on screen. It is cleared
     * when the container leaves the screen, or when item 1 becomes the first fully visible row.
     */
    private boolean adShown;
    /**
     * The header bean from the rating request. The ad result is stored in its adBean so that
     * rebinding item 0 can show it.
     */
    private RatingResultBeen ratingResult;
    /**
     * findAdContainer returns this when it is set. Otherwise it looks the container up inside the
     * header view.
     */
    private AdViewContainer adContainer;
    private String referenceId;
    private EvaluatePointView evaluatePointView;
    /**
     * Passed to CarAppraiseAdapter. The position argument works as an action code, and 1221 with
     * an Intent starts it for request code 101, whose result onActivityResult applies to the item
     * at jumpPosition.
     */
    OnItemChildClickListener itemListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int position, Object data, View view, int cPos) {
            switch (position) {
                case 1221:
                    if (data != null && data instanceof Intent) {
                        if (getActivity() != null) {
                            startActivityForResult((Intent) data, 101);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Serial mode. source and userId are left out, so getArgument returns "" for them.
     */
    public static CarAppraiseFragment newInstanceWithSerial(String cityId, String serialId, String serialName, String skipLazy) {
        CarAppraiseFragment fragment = new CarAppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", cityId);
        bundle.putString("serialName", serialName);
        bundle.putString("skip_lazy", skipLazy);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * User mode. serialId is left out and reads as "", so neither the rating header nor the
     * publish action runs.
     */
    public static CarAppraiseFragment newInstanceWithUser(String skipLazy, String source, String userId) {
        CarAppraiseFragment fragment = new CarAppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skip_lazy", skipLazy);
        bundle.putString("source", source);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the host activity for openPublish and showAdInActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedActivity = getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reads all arguments before any view exists. Registering here means update() can run before
     * initViews, and onDestroy removes the observer.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getArgument("serialId");
        skipLazy = getArgument("skip_lazy");
        source = getArgument("source");
        userId = getArgument("userId");
        serialName = getArgument("serialName");
        EventDispatcher.getInstance().addObserver(this);
    }

    /**
     * In user mode the rating is never requested, so the list holds only the user's reviews with
     * no header.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When skip_lazy is "1", views are built here. Otherwise onPageRefresh builds them. Source
        // "1" shows one user's reviews, and the rating header is loaded only for a serial.
        if ("1".equals(skipLazy)) {
            initViews();
            if ("1".equals(source)) {
                loadMyReviews(userId);
            }
            if (!TextUtils.isEmpty(serialId) && !"1".equals(source)) {
                ((CarAppraisePresenter) presenter).loadRating(GET_RATING_KEY, this, serialId);
            }
        }
    }

    /**
     * Falls back to "" when the bundle or key is missing, so callers can compare with "1" or use
     * TextUtils.isEmpty without null checks.
     */
    private String getArgument(String key) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(key, "");
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_appraise;
    }

    /**
     * Returns early if the fragment is not attached, because initViews needs rootView and the host
     * activity.
     */
    @Override
    public void onPageRefresh() {
        if (!isAdded()) {
            return;
        }
        // 跳过懒加载时视图已在onViewCreated中初始化
        if (!"1".equals(skipLazy)) {
            initViews();
            if (!TextUtils.isEmpty(serialId)) {
                // The reload listener is set before the request, so a failed rating request can
                // be retried through reload().
                loadingView.setReloadListener(this);
                // Starts in SUCCESS state. The GET_RATING_KEY failure case switches it to FAILURE
                // and shows the empty stub.
                loadingView.show(Loading.Status.SUCCESS);
                ((CarAppraisePresenter) presenter).loadRating(GET_RATING_KEY, this, serialId);
            }
        }
    }

    /**
     * Must run before loadMyReviews and before any result callback touches publishButton,
     * loadingView or refreshLayout. Refresh and load-more both start disabled, and load-more is
     * turned on only after a full page of 10 arrives.
     */
    private void initViews() {
        publishButton = rootView.findViewById(R.id.car_publish);
        recyclerView = rootView.findViewById(R.id.car_container);
        refreshLayout = rootView.findViewById(R.id.bp_refresh);
        contentLayout = rootView.findViewById(R.id.rl_content);
        emptyStub = rootView.findViewById(R.id.carmodel_stub_scroll_empty);
        // Hidden until a rating request fails.
        if (emptyStub != null) {
            emptyStub.setVisibility(View.GONE);
        }

        ViewGroup emptyViewContainer = rootView.findViewById(R.id.carmodel_fl_empty_container);
        loadingView = Loading.create(getHostActivity(), emptyViewContainer);

        publishButton.setOnClickListener(this);

        // Kept in a field because onScrolled reads visible positions from it on every scroll step.
        linearLayoutManager = new WrapContentLinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // scrollOffset adds up dy, and lastOffset takes a snapshot of it on each idle.
            // scrollDelta is computed before the current dy is added, so after an idle at 300 and
            // steps of 40 and 50 it reads 0, then 40, while scrollOffset reaches 390.
            int lastOffset = 0;
            int scrollDelta = 0;
            int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                super.onScrollStateChanged(recyclerView2, newState);
                switch (newState) {
                    // Autoplay, exposure tracking and the ad check run only when scrolling stops,
                    // not on every frame.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        lastOffset = scrollOffset;
                        handleVideoAutoPlay(recyclerView2);
                        trackVisibleItems();
                        showAd(false, findAdContainer());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                super.onScrolled(recyclerView2, dx, dy);
                // Item 1 being the first fully visible row means item 0 is no longer fully shown,
                // so the next idle check may report the ad again.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
                    adShown = false;
                }

                scrollDelta = scrollOffset - lastOffset;
                scrollOffset += dy;

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                visibleItemCount = lastVisibleItem - firstVisibleItem;
                if (VideoPlayManager.getPlayingPosition() >= 0) {
                    int position = VideoPlayManager.getPlayingPosition();
                    if (position >= firstVisibleItem && position > lastVisibleItem) {
                    }
                }
            }
        });
        // Assumes the default item animator. With change animations off, notifyItemChanged calls
        // with payloads such as "voice" rebind the row in place.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Pull-to-refresh stays off for the whole lifetime, and load-more is enabled only by the
        // list handlers.
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
    }

    /**
     * When the field is unset and the header is item 0, the container is looked up inside the
     * header's laid-out view. If the header has scrolled away, findViewByPosition gives null, the
     * lookup throws, the exception is caught, and null is returned.
     */
    private AdViewContainer findAdContainer() {
        AdViewContainer container = adContainer;
        try {
            if (container == null) {
                if (!CollectionUtils.isEmpty(dataList) && dataList.get(0) instanceof RatingResultBeen) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View headerView = layoutManager.findViewByPosition(0);
                    container = headerView.findViewById(R.id.carmodel_ll_intercept_ad);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return container;
    }

    /**
     * A null container ends the call. Any exception, such as ratingResult still being null, is
     * caught and ends the call as well.
     */
    private void showAd(boolean force, AdViewContainer adContainer) {
        try {
            if (adContainer == null) {
                return;
            }

            // The forced path comes from onResume and setUserVisibleHint. It reports whenever the
            // container is on screen, ignores adShown, and skips the user-visible check.
            if (force && !adContainer.isOutOfScreen()) {
                if (ratingResult.adBean != null) {
                    AdManager.getInstance().reportExposure(ratingResult.adBean);
                    EventorUtils2.trackContentWithTitle(ratingResult.adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
                }
                adShown = true;
            }

            // The normal path reports once per appearance. After a report, adShown stays true
            // until the container is found off screen.
            if (!adShown) {
                if (!adContainer.isOutOfScreen()) {
                    if (ratingResult.adBean != null && getUserVisibleHint()) {
                        AdManager.getInstance().reportExposure(ratingResult.adBean);
                        EventorUtils2.trackContentWithTitle(ratingResult.adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
                    }
                    adShown = true;
                }
            } else if (adContainer.isOutOfScreen()) {
                adShown = false;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends one exposure event per visible ConditionBeen, with its 1-based position, so item 3 is
     * reported as "4". It runs on every idle and on each visible hint, so the same item can be
     * reported again.
     */
    private void trackVisibleItems() {
        RecyclerView.LayoutManager layoutManager = null;
        int firstItemPosition;
        int lastItemPosition;
        try {
            layoutManager = recyclerView.getLayoutManager();
            firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // findFirstVisibleItemPosition gives -1 for an empty list, so nothing is tracked. A
            // missing recyclerView throws, and the catch ends the call.
            if (lastItemPosition - firstItemPosition < 0 || firstItemPosition < 0) {
                return;
            }
            Object bean;
            // The visible range can include the header or the placeholder, and the type check
            // skips them.
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                if (i < dataList.size() && dataList.get(i) instanceof ConditionBeen) {
                    bean = dataList.get(i);
                    if (bean != null && bean instanceof ConditionBeen) {
                        ConditionBeen been = (ConditionBeen) bean;
                        if ("1".equals(source)) {
                            EventorUtils2.trackContentWithRef(been.id, "koubei", "gerendianping", String.valueOf(i + 1), userId, "yichehao");
                        } else {
                            EventorUtils2.trackContentWithRef(been.id, "koubei", "chexing", String.valueOf(i + 1), been.serialId, "car_model");
                        }
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Both finders apply the same conditions in the same order, so the URL belongs to the returned
     * position. A new video starts only when nothing is playing.
     */
    private void handleVideoAutoPlay(RecyclerView recyclerView2) {
        // 仅在网络类型为4时自动播放
        if (4 == VisibilityUtils.getNetworkType(hostActivity)) {
            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            int position = findVideoItemPosition(layoutManager);
            String videoUrl = findVideoUrl(layoutManager);

            // With no video item in the visible range, any current playback and its overlay stop.
            if (position >= 0) {
                if (!VideoPlayManager.isPlaying()) {
                    stopVideo();
                    // stopVideo first hides the previous overlay, and then the animation and top
                    // image views of the new item are captured so the next stopVideo can hide
                    // them.
                    if (layoutManager.findViewByPosition(position) != null) {
                        View headerView = layoutManager.findViewByPosition(position);
                        if (headerView != null) {
                            FilletFrameLayout videoLayout = headerView.findViewById(R.id.fl_image1);
                            animationView = headerView.findViewById(R.id.lottie_anim_view);
                            videoTopImage = headerView.findViewById(R.id.iv_video_top);
                            if (videoTopImage != null) {
                                videoTopImage.setVisibility(View.VISIBLE);
                            }
                            if (animationView != null) {
                                animationView.setVisibility(View.VISIBLE);
                                animationView.loop(true);
                                animationView.setAnimation(videoJsonName);
                                animationView.playAnimation();
                            }
                            if (videoLayout != null) {
                                VideoPlayManager.play(ListVideoPlayManager.VideoType.YC, videoLayout, videoUrl, position, ListVideoPlayManager.Position.CARTYPE);
                            }
                        }
                    }
                }
            } else {
                stopVideo();
            }
        }
    }

    /**
     * Stops the player, then hides and releases the overlay views taken by handleVideoAutoPlay.
     * The null checks make a repeat call only stop the player.
     */
    private void stopVideo() {
        VideoPlayManager.stop();
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
            animationView = null;
        }
        if (videoTopImage != null) {
            videoTopImage.setVisibility(View.GONE);
            videoTopImage = null;
        }
    }

    /**
     * Returns the first position in the visible range whose item is laid out and has a non-empty
     * videoUrl, or -1 when there is none.
     */
    public int findVideoItemPosition(RecyclerView.LayoutManager layoutManager) {
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (!CollectionUtils.isEmpty(dataList) && i < dataList.size()) {
                Object bean = dataList.get(i);
                if (layoutManager != null && layoutManager.findViewByPosition(i) != null && bean instanceof ConditionBeen && !TextUtils.isEmpty(((ConditionBeen) bean).videoUrl)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the same item's URL as findVideoItemPosition, or "" when no visible item has one.
     */
    public String findVideoUrl(RecyclerView.LayoutManager layoutManager) {
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (!CollectionUtils.isEmpty(dataList) && i < dataList.size()) {
                Object bean = dataList.get(i);
                if (layoutManager != null && layoutManager.findViewByPosition(i) != null && bean instanceof ConditionBeen) {
                    String result = ((ConditionBeen) bean).videoUrl;
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Only the position value 1004 reloads the intercept ad. Its result is handled by the
     * INTERCEPT_AD_TAG cases.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1004) {
            ((CarAppraisePresenter) presenter).loadAd(INTERCEPT_AD_TAG, serialId);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    /**
     * Created once and reused, because initViews and every result handler call it. It registers
     * three item types: the review, the rating header and the empty placeholder.
     */
    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(ConditionBeen.class).to(new CarAppraiseAdapter(hostActivity, itemListener), new CarAppraiseAuditAdapter(hostActivity)).withClassLinker(new ClassLinker<ConditionBeen>() {
                @NonNull
                @Override
                public Class<? extends ItemViewBinder<ConditionBeen, ?>> index(int position, @NonNull ConditionBeen conditionBeen) {
                    // type 1 maps to CarAppraiseAdapter and any other value to the audit binder. A
                    // review from the MY_APPLY_KEY response, given type 2, gets the audit binder.
                    return conditionBeen.type == 1 ? CarAppraiseAdapter.class : CarAppraiseAuditAdapter.class;
                }
            });
            adapter.register(RatingResultBeen.class, new CarAppraiseHeadView(hostActivity));
            adapter.register(MultiTypeCarModelCommentEmptyBean.class, new CommentEmptyAdapter(hostActivity, null));
        }
        return adapter;
    }

    public void getPendingIndexes() {
        if (adapter != null) {
            List items = adapter.getItems();
            if (!CollectionUtils.isEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof CarAppraiseAdapter) {

                    }
                }
            }
        }
    }

    /**
     * Every presenter call in this fragment casts presenter to this type.
     */
    @Override
    public CarAppraisePresenter createPresenter() {
        return new CarAppraisePresenter(this);
    }

    @Override
    public void onRequestStart(String key) {
    }

    /**
     * Each case changes dataList and then calls setItems and notifyDataSetChanged. Several cases
     * chain the next request, so one load can pass through three cases.
     */
    @Override
    public void onRequestSuccess(String key, Object bean) {
        switch (key) {
            // The first tag becomes the default filter and its first page is requested. With no
            // tags, no list request is made here and only the header is added.
            case GET_RATING_KEY:
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                if (loadingView != null) {
                    loadingView.show(Loading.Status.SUCCESS);
                }
                if (emptyStub != null) {
                    emptyStub.setVisibility(View.GONE);
                }
                if (bean != null) {
                    ratingResult = (RatingResultBeen) bean;
                    List<TagBean> tags = ratingResult.tagList;
                    if (!CollectionUtils.isEmpty(tags)) {
                        tagId = tags.get(0).tagId;
                        ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
                    }
                    dataList.add(ratingResult);
                    getAdapter().setItems(dataList);
                    getAdapter().notifyDataSetChanged();
                }
                ((CarAppraisePresenter) presenter).loadAd(INTERCEPT_AD_TAG, serialId);
                break;
            // With pageIndex 1 in mode 102 the list is cut back to the header before appending. In
            // serial mode the tag list is then requested, so the user's own reviews sit above that
            // list.
            case MY_REVIEWS_KEY:
                if (loadingView != null) {
                    loadingView.show(Loading.Status.SUCCESS);
                }
                if (emptyStub != null) {
                    emptyStub.setVisibility(View.GONE);
                }
                if (bean != null && bean instanceof MyKobeiListBean) {
                    MyKobeiListBean kobeiListBean = (MyKobeiListBean) bean;
                    List<ConditionBeen> data = kobeiListBean.list;
                    if (1 == pageIndex && 102 == requestMode) {
                        removeExtraItems();
                    }
                    int currentSize = dataList.size();
                    if (!CollectionUtils.isEmpty(data)) {
                        for (int i = 0; i < data.size(); i++) {
                            ConditionBeen been = data.get(i);
                            // An empty serialId means user mode, and each item is stamped with
                            // from 2 and the viewed user's id.
                            if (TextUtils.isEmpty(serialId)) {
                                been.from = 2;
                                been.DraronoHaoId = userId;
                            }
                            // position is the item's index in dataList. With the header plus two
                            // reviews, the new items get positions 3, 4 and so on, while cPos
                            // restarts at 1 for each page.
                            been.position = currentSize + i;
                            // checkStatus picks the binder through the class linker in getAdapter.
                            been.type = been != null ? been.checkStatus : 1;
                            been.cPos = i + 1;
                            dataList.add(been);
                        }
                        getAdapter().setItems(dataList);
                        getAdapter().notifyDataSetChanged();
                    }
                }

                // In user mode nothing follows, and an empty list gets the placeholder item.
                if (!TextUtils.isEmpty(serialId)) {
                    ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
                } else {
                    if (dataList.size() == 0) {
                        MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                        emptyBean.content = "暂时没有点评哦";
                        dataList.add(emptyBean);
                        getAdapter().setItems(dataList);
                        getAdapter().notifyDataSetChanged();
                    }
                }
                CarModuleRouter.refreshComplete("praiselist");
                break;
            // For pageIndex 1 in mode 101, or in mode 102 when logged out, everything after the
            // header is dropped. In mode 102 while logged in, the MY_REVIEWS_KEY case has already
            // cut the list and appended the user's reviews, so they are kept.
            case LIST_NO_RATING_NEW_KEY:
                if (bean != null && bean instanceof KobeiListBean) {
                    KobeiListBean kobeiListBean = (KobeiListBean) bean;
                    List<ConditionBeen> data = kobeiListBean.list;
                    if (101 == requestMode && 1 == pageIndex) {
                        removeExtraItems();
                    }
                    if (!CarModuleRouter.isLoggedIn() && 102 == requestMode && 1 == pageIndex) {
                        removeExtraItems();
                    }

                    // New items are numbered from the current list size, so they follow the header
                    // and any reviews already there.
                    int currentSize = dataList.size();
                    if (!CollectionUtils.isEmpty(data)) {
                        for (int i = 0; i < data.size(); i++) {
                            ConditionBeen been = data.get(i);
                            been.position = currentSize + i;
                            been.type = 1;
                            been.cPos = i + 1;
                            dataList.add(been);
                        }
                        // Pages hold up to 10 items. A full page advances pageIndex and leaves
                        // load-more on, while a shorter page calls finishLoadmore with noMoreData
                        // true. For example, 10 items move pageIndex from 1 to 2, and 7 items end
                        // paging for this tag.
                        if (data.size() >= 10) {
                            pageIndex++;

                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadmore(true);
                                refreshLayout.finishLoadmore();
                            }
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore(0, true, true);
                            }
                        }
                    }
                }
                // A size of 1 means only the header is left, so the placeholder is added below it.
                if (1 == dataList.size()) {
                    MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                    emptyBean.content = "暂时没有点评哦";
                    dataList.add(emptyBean);
                }
                getAdapter().setItems(dataList);
                getAdapter().notifyDataSetChanged();
                break;
            // The callback runs first, whatever the response. The list is then rebuilt from
            // scratch by the presenter's fillCommentList, and only a page of exactly 10 enables
            // load-more.
            case LIST_BY_MORE_CONDITION_KEY:
                if (callback != null) {
                    callback.onComplete();
                }
                if (bean != null && bean instanceof RatingAndConditionBeen) {
                    dataList.clear();
                    RatingAndConditionBeen conditionBeen = (RatingAndConditionBeen) bean;
                    ListbyMoreConditionBeen contidionList = conditionBeen.listbyMoreConditionBeen;
                    if (contidionList != null) {
                        List<ConditionBeen> result = contidionList.result;
                        if (!CollectionUtils.isEmpty(result) && result.size() == 10) {
                            pageIndex++;
                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadmore(true);
                            }
                        }
                    }
                    ((CarAppraisePresenter) presenter).fillCommentList(dataList, conditionBeen, getAdapter());
                }
                break;
            case ZAN_KEY:
                if (bean != null && bean instanceof HttpResult) {
                }
                break;
            case CONCERN_USER_KEY:
                if (bean != null && bean instanceof CarSdConcernBean) {
                    CarSdConcernBean carSdConcernBean = (CarSdConcernBean) bean;
                }
                break;
            // Items get type 2, so they bind with the audit binder. The user-topic request follows
            // either way, using the logged-in user's id rather than the userId argument.
            case MY_APPLY_KEY:
                if (bean != null && bean instanceof MyApplybyMoreConditionBeen) {
                    MyApplybyMoreConditionBeen myApplybyMoreConditionBeen = (MyApplybyMoreConditionBeen) bean;
                    List<ConditionBeen> data = myApplybyMoreConditionBeen.result;
                    if (!CollectionUtils.isEmpty(data)) {
                        int currentSize = dataList.size();
                        for (int i = 0; i < data.size(); i++) {
                            ConditionBeen been = data.get(i);
                            been.position = currentSize + i;
                            been.type = 2;
                            been.source = source;
                            been.cPos = i + 1;
                            dataList.add(been);
                        }
                    }
                }
                ((CarAppraisePresenter) presenter).loadUserTopics(USER_TOPIC_LIST_KEY, this, CarModuleRouter.getUserId() + "", pageIndex);
                break;
            // type is not set here, so the value already in each bean chooses the binder.
            // Load-more is turned off because this list is loaded as a single page.
            case USER_TOPIC_LIST_KEY:
                if (bean != null && bean instanceof PersonalCenterbyMoreConditionBeen) {
                    PersonalCenterbyMoreConditionBeen personalCenterbyMoreConditionBeen = (PersonalCenterbyMoreConditionBeen) bean;
                    List<ConditionBeen> data = personalCenterbyMoreConditionBeen.result;
                    if (!CollectionUtils.isEmpty(data)) {
                        int currentSize = dataList.size();
                        for (int i = 0; i < data.size(); i++) {
                            ConditionBeen been = data.get(i);
                            been.position = currentSize + i;
                            been.source = source;
                            been.cPos = i + 1;
                            dataList.add(been);
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
                if (CollectionUtils.isEmpty(dataList)) {
                    MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                    emptyBean.content = "还没有点评内容，快去首页发布";
                    dataList.add(emptyBean);
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
                getAdapter().setItems(dataList);
                getAdapter().notifyDataSetChanged();
                CarModuleRouter.refreshComplete("praiselist");
                break;
            // An ad that arrives before the rating header exists is dropped.
            case INTERCEPT_AD_TAG:
                if (!(bean instanceof AdBean) || ratingResult == null) {
                    break;
                }
                ratingResult.adBean = (AdBean) bean;
                // The header must be item 0 and the list must have items, so that rebinding
                // position 0 puts the ad on the header.
                boolean isShowingAd = recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().getItemCount() > 0
                        && !CollectionUtils.isEmpty(dataList) && dataList.get(0) instanceof RatingResultBeen;

                if (isShowingAd) {
                    getAdapter().notifyItemChanged(0);
                    showAdInActivity();
                }

                break;
        }
    }

    /**
     * The exposure check is handed to the host's runAfterLayout. In any other host, no check runs
     * here, and the next scroll idle, resume or visible hint performs it.
     */
    private void showAdInActivity() {
        if (attachedActivity instanceof CarModelIntroduceActivity) {
            ((CarModelIntroduceActivity) attachedActivity).runAfterLayout(() -> showAd(false, findAdContainer()));
        }
    }

    /**
     * Failures never leave the list without a header or placeholder where the success path would
     * add one, and chained requests still continue.
     */
    @Override
    public void onRequestFail(String key, Throwable t) {
        switch (key) {
            // reload() retries this request from the failure view, through the listener set in
            // onPageRefresh.
            case GET_RATING_KEY:
                if (emptyStub != null) {
                    emptyStub.setVisibility(View.VISIBLE);
                }
                if (loadingView != null) {
                    loadingView.show(Loading.Status.FAILURE);
                }
                break;
            // In serial mode the tag list is still requested, so only the user's own reviews are
            // missing.
            case MY_REVIEWS_KEY:
                if (!TextUtils.isEmpty(serialId)) {
                    ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
                } else {
                    if (loadingView != null) {
                        loadingView.show(Loading.Status.SUCCESS);
                    }
                    if (emptyStub != null) {
                        emptyStub.setVisibility(View.GONE);
                    }
                    if (dataList.size() == 0) {
                        MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                        emptyBean.content = "暂时没有点评哦";
                        dataList.add(emptyBean);
                    }
                    getAdapter().setItems(dataList);
                    getAdapter().notifyDataSetChanged();
                    CarModuleRouter.refreshComplete("praiselist");
                }
                break;
            case LIST_NO_RATING_NEW_KEY:
                // Outside mode 102, a failure on page 1 leaves only the header, which then gets
                // the placeholder.
                if (102 != requestMode && 1 == pageIndex) {
                    removeExtraItems();
                }
                if (1 == dataList.size()) {
                    MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                    emptyBean.content = "暂时没有点评哦";
                    dataList.add(emptyBean);
                }
                refreshLayout.finishLoadmore();
                getAdapter().setItems(dataList);
                getAdapter().notifyDataSetChanged();
                break;
            // An empty list gets the publish-prompt placeholder, and load-more stays off.
            case USER_TOPIC_LIST_KEY:
                if (CollectionUtils.isEmpty(dataList)) {
                    MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
                    emptyBean.content = "还没有点评内容，快去首页发布";
                    dataList.add(emptyBean);
                }
                getAdapter().setItems(dataList);
                getAdapter().notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
                CarModuleRouter.refreshComplete("praiselist");
                break;
            // The chain continues to the user-topic request even when this one fails.
            case MY_APPLY_KEY:
                ((CarAppraisePresenter) presenter).loadUserTopics(USER_TOPIC_LIST_KEY, this, CarModuleRouter.getUserId() + "", pageIndex);
                break;
            case LIST_BY_MORE_CONDITION_KEY:
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            // Clears the stored ad so that rebinding item 0 shows the header without it.
            case INTERCEPT_AD_TAG:
                if (ratingResult == null) {
                    break;
                }
                ratingResult.adBean = null;
                if (recyclerView != null && recyclerView.getLayoutManager() != null
                        && recyclerView.getLayoutManager().getItemCount() > 0) {
                    //没有拿到广告, 移除广告
                    getAdapter().notifyItemChanged(0);
                }
                break;
            case ZAN_KEY:
                break;
            case CONCERN_USER_KEY:
                break;
        }
    }

    /**
     * Publishing needs a serial, so in user mode the button does nothing. The click is tracked
     * before the presenter opens the publish screen with this fragment.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.car_publish == id) {
            if (!TextUtils.isEmpty(serialId)) {
                EventorUtils2.trackClickWithRegionRef("fuqiudianping", "", serialId);
                ((CarAppraisePresenter) presenter).openPublish(attachedActivity, this, serialId, serialName);
            }
        }
    }

    /**
     * Each event kind is checked on its own rather than in an else-chain. String events are
     * matched with contains on toString, and the text after the prefix carries the value.
     */
    @Override
    public void update(Observable o, Object arg) {
        // The text after the prefix is used as the serial id when this fragment has none, so
        // "KOBEI_AUDIT_ITEMabc" opens publish for "abc".
        if (arg != null && arg.toString().contains("KOBEI_AUDIT_ITEM")) {
            String result = arg.toString().replace("KOBEI_AUDIT_ITEM", "");
            if (!TextUtils.isEmpty(serialId)) {
                ((CarAppraisePresenter) presenter).openPublish(attachedActivity, this, serialId, serialName);
            } else {
                ((CarAppraisePresenter) presenter).openPublish(attachedActivity, this, result, serialName);
            }
        }

        // The suffix is an adapter index, and a non-numeric suffix makes parseInt throw
        // NumberFormatException. For "SUMMARIZE_KOBEI_LIST_VOICE3", item 3 is marked playing and
        // any other playing item is cleared with a "voice" payload.
        if (arg != null && arg.toString().contains("SUMMARIZE_KOBEI_LIST_VOICE")) {
            int played = Integer.parseInt(arg.toString().replace("SUMMARIZE_KOBEI_LIST_VOICE", ""));
            List data = getAdapter().getItems();
            if (!CollectionUtils.isEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    Object obj = data.get(i);
                    if (obj instanceof ConditionBeen) {
                        ConditionBeen been = (ConditionBeen) obj;
                        if (i == played) {
                            been.isPlay = true;
                            getAdapter().notifyItemChanged(played, "voice");
                        } else {
                            if (been.isPlay) {
                                been.isPlay = false;
                                getAdapter().notifyItemChanged(i, "voice");
                            }
                        }
                    }
                }
            }
        }

        // Stored for onActivityResult. A non-numeric suffix throws, as in the voice case.
        if (arg != null && arg.toString().contains("KOBEI_DETAIL_JUMP")) {
            jumpPosition = Integer.parseInt(arg.toString().replace("KOBEI_DETAIL_JUMP", ""));
        }

        if (arg != null && arg instanceof ObservableBeen) {
            ObservableBeen bean = (ObservableBeen) arg;
            int type = bean.type;
            int position = bean.position;
            // Events of type 2 toggle a like only while resumed and only for an index inside
            // dataList. The support request is sent even when the index is out of range.
            if (2 == type && resumed) {
                if (position < dataList.size()) {
                    // The count changes locally before the request, so 5 unliked becomes 6 liked,
                    // and 6 liked goes back to 5.
                    ConditionBeen being = (ConditionBeen) dataList.get(position);
                    if (being.isDing) {
                        being.ding = being.ding - 1;
                        being.isDing = false;
                    } else {
                        being.ding = being.ding + 1;
                        being.isDing = true;
                    }
                    getAdapter().notifyItemChanged(position, "赞");
                }
                ((CarAppraisePresenter) presenter).supportTopic(ZAN_KEY + bean.position, this, bean.topicId, 1);
            }
        }

        // Switching tags starts over at page 1 and can re-enable load-more. Choosing the current
        // tag again does nothing.
        if (arg != null && arg instanceof TagBean) {
            TagBean tagBean = (TagBean) arg;
            int type = tagBean.pos;
            if (tagId == tagBean.tagId) {
                return;
            } else {
                tagId = tagBean.tagId;
            }
            pageIndex = 1;
            if (!CollectionUtils.isEmpty(dataList)) {
                Object data = dataList.get(0);
                if (data instanceof RatingResultBeen) {
                    RatingResultBeen contentBeen = (RatingResultBeen) data;
                    // The header's dataType is set to -1 here, while a successful publish sets it
                    // to 1.
                    contentBeen.dataType = -1;
                    dataList.set(0, contentBeen);
                }
            }
            // Clears the no-more-data state that a short page of the previous tag may have set.
            refreshLayout.setLoadmoreFinished(false);
            // For pos 1 while logged in, the user's own reviews load first, and that handler then
            // requests the tag list.
            if (1 == type) {
                if (CarModuleRouter.isLoggedIn()) {
                    ((CarAppraisePresenter) presenter).loadMyReviews(MY_REVIEWS_KEY, this, serialId, CarModuleRouter.getUserId() + "");
                } else {
                    ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
                }
                requestMode = 102;
            } else {
                requestMode = 101;
                ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
            }
        }

        // 视频播放结束
        if (arg != null && arg instanceof String && "KOBEI_VIDEO_COMPLETION".equals(arg.toString())) {
            stopVideo();
        }
    }

    /**
     * Walks from the end down to index 1, so index 0 always stays. A list of size 4 loses items 3,
     * 2 and 1, and a size of 0 or 1 leaves the list unchanged.
     */
    private void removeExtraItems() {
        // 保留头部的rating结构
        if (!(dataList == null || dataList.size() <= 1)) {
            for (int i = dataList.size() - 1; i > 0; i--) {
                if (i >= 0 && i < dataList.size()) {
                    dataList.remove(i);
                }
            }
        }
    }

    /**
     * After deleteObserver, the dispatcher no longer calls update() on this destroyed fragment.
     * Playback is stopped so the player does not keep a view of this list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().deleteObserver(this);
        stopVideo();
        if (scrollListener != null && findAdContainer() != null) {
            findAdContainer().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * The forced ad check reports the ad again if it is on screen when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        showAd(true, findAdContainer());
    }

    /**
     * Any voice item left marked as playing is reset and rebound, so it does not show as playing
     * after the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        List data = getAdapter().getItems();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                Object obj = data.get(i);
                if (obj instanceof ConditionBeen) {
                    ConditionBeen been = (ConditionBeen) obj;
                    if (been.isPlay) {
                        been.isPlay = false;
                        getAdapter().notifyItemChanged(i, "voice");
                    }
                }
            }
        }
    }

    /**
     * Requests the next page for the current tag. Because pageIndex is above 1 by now, the success
     * case appends without clearing.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
    }

    /**
     * Request 101 with result 102 comes back from the screen started by itemListener. Request 201
     * with result 202 reports a publish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 102 && data != null) {
            boolean mAttentionType;
            boolean mPraiseState;
            int mComments;
            int mPraise;
            mAttentionType = data.getBooleanExtra("mAttentionType", false);
            mPraiseState = data.getBooleanExtra("mPraiseState", false);
            mComments = data.getIntExtra("mComments", 0);
            // -1 is the default when the like count extra is missing, and then the like state is
            // left unchanged.
            mPraise = data.getIntExtra("mPraise", -1);
            if (jumpPosition < dataList.size()) {
                Object obj = dataList.get(jumpPosition);
                if (obj != null && obj instanceof ConditionBeen) {
                    ConditionBeen been = (ConditionBeen) obj;
                    // The count moves by one toward the returned state, so a liked result on 5
                    // gives 6.
                    if (mPraise >= 0) {
                        if (mPraiseState) {
                            been.ding = been.ding + 1;
                        } else {
                            been.ding = been.ding - 1;
                        }
                        been.isDing = mPraiseState;
                    }
                    // Follow state is only ever set to "1" here, and a comment count of 0 keeps
                    // the existing postCount.
                    if (mAttentionType || mComments > 0) {
                        if (mAttentionType) {
                            been.user.setfollowType("1");
                        }
                        if (mComments > 0) {
                            been.postCount = mComments;
                        }
                    }
                    getAdapter().notifyItemChanged(jumpPosition);
                }
            }
        }
        if (requestCode == 201 && resultCode == 202 && data != null) {
            boolean publishSuccess = data.getBooleanExtra("publishSuccess", false);
            if (publishSuccess) {
                // In user mode the whole list, header included, is reloaded from the user's
                // reviews.
                if ("1".equals(source)) {
                    loadMyReviews(userId);
                } else {
                    if (!CollectionUtils.isEmpty(dataList)) {
                        Object obj = dataList.get(0);
                        if (obj instanceof RatingResultBeen) {
                            RatingResultBeen value = (RatingResultBeen) obj;
                            value.dataType = 1;
                            dataList.set(0, value);
                            getAdapter().notifyItemChanged(0);
                        }
                    }
                    // Page 1 in mode 102 makes the chained handlers keep the header and rebuild
                    // everything below it.
                    pageIndex = 1;
                    requestMode = 102;
                    // Same trimming as removeExtraItems: everything after index 0 is dropped.
                    if (!(dataList == null || dataList.size() <= 1)) {
                        for (int i = dataList.size() - 1; i > 0; i--) {
                            if (i >= 0 && i < dataList.size()) {
                                dataList.remove(i);
                            }
                        }
                    }
                    // When logged out, only the tag list can be loaded.
                    if (CarModuleRouter.isLoggedIn()) {
                        ((CarAppraisePresenter) presenter).loadMyReviews(MY_REVIEWS_KEY, this, serialId, CarModuleRouter.getUserId() + "");
                    } else {
                        ((CarAppraisePresenter) presenter).loadMoreConditions(LIST_NO_RATING_NEW_KEY, this, serialId, tagId, pageIndex);
                    }
                }
            }
        }
    }

    /**
     * Called from the failure view. It repeats the rating request, which then chains the tag list
     * and the ad again.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarAppraisePresenter) presenter).loadRating(GET_RATING_KEY, this, serialId);
    }

    /**
     * The callback is called by both the success and failure cases of LIST_BY_MORE_CONDITION_KEY.
     */
    public void setCallback(CarAppraiseFragment.ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs initViews to have run, because publishButton is used first.
     */
    public void loadMyReviews(String userId) {
        publishButton.setVisibility(View.GONE);
        // The whole list is cleared, header included, and an empty userId makes no request and
        // leaves the list as it was. pageIndex is not reset here.
        if (!(dataList == null || TextUtils.isEmpty(userId))) {
            dataList.clear();
            ((CarAppraisePresenter) presenter).loadMyReviews(MY_REVIEWS_KEY, this, serialId, userId);
        }
    }

    /**
     * Constant key for this page.
     */
    @Override
    public String getSelectedKey() {
        return "CarModel_Appraise";
    }

    /**
     * This can run before the views exist. Then trackVisibleItems stops in its catch, and
     * findAdContainer returns null, so showAd returns.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackVisibleItems();

            showAd(true, findAdContainer());
        }
    }

    /**
     * Lets the owner learn when a LIST_BY_MORE_CONDITION_KEY request has finished, whether it
     * succeeded or failed.
     */
    public interface ResultCallback {
        void onComplete();
    }

}
