/*
 * Shows a car series summary as a RecyclerView list whose items come from a SummarizePresenter.
 * loadData reads the fragment arguments, builds the views and asks the presenter for merged
 * summary and review data. The presenter answers through onRequestStart, onRequestSuccess and
 * onRequestFail, keyed by string tags; these switch the loading and empty views and pass beans to
 * updateSummarize. Item clicks arrive through itemListener and go to the presenter or to other
 * activities. When scrolling stops, the fragment plays a visible item video and reports visible
 * items. It observes EventDispatcher from initViews until onDestroyView.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.SummarizePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeSummarizeAdapter;
import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.Question;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.carmodel.utils.RedPointFlyAnimator;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.carmodel.utils.video.VideoPlayHelper;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.widget.FilletFrameLayout;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;
import com.ralvadex.carmodel.widget.introduce.SummarizeFilterView;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as click listener, filter listener, reload listener and EventDispatcher observer, so the
 * matching callbacks below are all driven from outside this class.
 */
public class CarModelSummarizeFragment extends CarModelIntroduceBaseFragment implements View.OnClickListener, SummarizeFilterView.OnFilterListener, Loading.OnReloadListener, Observer {

    private static final String TAG = "CarModelSummarizeFragme";
    private RecyclerView recyclerView;
    public SummarizeFilterView filterView;
    private MultiTypeSummarizeAdapter adapter;
    /**
     * Set to true once a plain network CarModelSummarizeBean has been applied, and never reset
     * here. After that, CacheResult payloads are ignored for both request tags, so late cached
     * data cannot replace network data.
     */
    private boolean summarizeLoaded;

    /**
     * Filled from the arguments in initViews, or "" when the key is missing; it stays null if the
     * fragment has no arguments bundle.
     */
    public String serialId;
    private Loading loading;
    private NestedScrollView emptyScroll;
    private ImageView pkRedPoint;
    /**
     * Expected result code for both request codes below; onActivityResult acts only when the
     * returned code equals it.
     */
    public int pkResultCode = 102;
    public int pkRequestCode = 1011;
    public int compareRequestCode = 1013;
    /**
     * Created on the first flyFromView call and reused, so its end callback is registered only
     * once.
     */
    private RedPointFlyAnimator flyAnimator;
    /**
     * Created by createLayoutManager and read directly by the scroll listener to find the visible
     * range.
     */
    private WrapContentLinearLayoutManager layoutManager;
    private String serialName;
    private String whiteImageUrl;
    private RelativeLayout summarizeContainer;


    // 口碑视频动画
    private LottieAnimationView lottieView;
    /**
     * Lottie asset name loaded into lottieView while an item video is playing.
     */
    private String kobeiVideoAnimFile = "kobei_video.json";
    private ImageView videoTopImage;


    /**
     * Handed to the adapter in getAdapter; item views report clicks here with an integer type
     * code, and codes not handled below are ignored.
     */
    ItemActionListener itemListener = new ItemActionListener() {
        @Override
        public void onActionWithType(int type, String flag, int position) {
            // The reported position is one-based (adapter position 0 is sent as "1"); flag is both
            // the reported from-id and the id opened in CarStyleDetailActivity.
            if (1107 == type) {
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setFromId(flag)
                        .setPosition(""+(position + 1))
                        .setRefId(CarModelSummarizeFragment.this.serialId)
                        .setProductId("car_model")
                        .setRefType("car_style")
                        .build()
                        .reportEvent();

                Intent intent = CarStyleDetailActivity.newIntent(getHostActivity(), flag);
                // Uses compareRequestCode so that onActivityResult refreshes the adapter when this
                // activity returns pkResultCode.
                startActivityForResult(intent, compareRequestCode);
            }
        }

        @Override
        public void onAction(int which, String refSerialID) {
        }

        @Override
        public void onItemClick(int type, Object data, View sourceView, int pos) {
            switch (type) {
                case 1101://添加对比

                    // Animates a dot from the clicked view toward the host activity's compare
                    // image.
                    flyFromView(sourceView);
                    break;
                case 1102://查看全部用户评价
                    ((SummarizePresenter) presenter).jumpToAppraise(getHostActivity());
                    break;
                case 1103://删除对比项
                    ((SummarizePresenter) presenter).removeCarItem(pos);
                    break;

                case 1104:
                    // 跳转到口碑发布页
                    if (LoginUtils.isLoggedIn()) {
                        CarPublishAppraiseActivity.startWithSerial(getHostActivity(), CarModelSummarizeFragment.this.serialId);
                    } else {
                        LoginUtils.showGoLoginDialog(getHostActivity());
                    }

                    break;
                case 1105:

                    ((SummarizePresenter) presenter).toggleGuessYouLike();
                    // serialId goes through StrUtils.orEmpty because it stays null when no
                    // arguments were set.
                    EventorUtils2.trackClickWithRef("huanyihuan", StrUtils.orEmpty(serialId));
                    break;
                case 1106:
                    ((SummarizePresenter) presenter).jumpToQuestion(getHostActivity());
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize;
    }

    @Override
    public Object getPresenter() {
        // Each call builds a new SummarizePresenter instead of returning the one already held in
        // presenter.
        return createSummarizePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createSummarizePresenter();
    }

    @Override
    public String getPageName() {
        return "CarModel_Summarize";
    }

    public SummarizePresenter createSummarizePresenter() {
        return new SummarizePresenter(this);
    }

    /**
     * The bundle keys written here must match those read back in initViews.
     */
    public static CarModelSummarizeFragment newInstance(String serialID, String serialName, String whiteImage) {
        CarModelSummarizeFragment fragment = new CarModelSummarizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialID);
        bundle.putString("serialName", serialName);
        bundle.putString("whiteImageUrl", whiteImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // initViews must run first: it sets serialId and creates the loading view that the request
        // callbacks use.
        initViews();
        requestInitData();
    }

    /**
     * The tag is what the request callbacks match on; only this init tag drives the START and
     * SUCCESS states of the loading view.
     */
    private void requestInitData() {
        ((SummarizePresenter) presenter).mergeSummarizeAndReview("S_TAG_SUMMARIZE_INIT_DATA", serialId, ConfigStrings.getFirstConfig(), this, true);
    }

    private void requestCityChangeData() {
        ((SummarizePresenter) presenter).mergeSummarizeAndReview("S_TAG_SUMMARIZE_CITY_CHANGE", serialId, ConfigStrings.getFirstConfig(), this, false);
    }

    /**
     * Registers with EventDispatcher before anything else, so update() can fire as soon as the
     * views exist.
     */
    private void initViews() {
        EventDispatcher.getInstance().addObserver(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            serialId = bundle.getString("serialId", "");
            serialName = bundle.getString("serialName", "");
            whiteImageUrl = bundle.getString("whiteImageUrl", "");
        }

        ((ViewStub) rootView.findViewById(R.id.carmodel_view_sub)).setVisibility(View.VISIBLE);
        // This lookup and those below rely on the ViewStub having been made visible just above,
        // which inflates its layout into rootView.
        summarizeContainer = (RelativeLayout) rootView.findViewById(R.id.carmodel_summarize_container);

        ((FrameLayout) rootView.findViewById(R.id.carmodel_container)).addView(getRecyclerView());

        filterView = (SummarizeFilterView) rootView.findViewById(R.id.carmodel_filter_view);
        // Building the RecyclerView above also creates the adapter, which reads the presenter's
        // items at that moment.
        filterView.setOnFilterListener(this);

        rootView.findViewById(R.id.carmodel_pk_content).setOnClickListener(this);
        pkRedPoint = (ImageView) rootView.findViewById(R.id.carmodel_iv_pk_red_point);

        emptyScroll = (NestedScrollView) rootView.findViewById(R.id.carmodel_scroll_empty);
        // The Loading view covers carmodel_fl_empty_container; its retry action comes back through
        // reload().
        loading = Loading.create(getHostActivity(), (ViewGroup) rootView.findViewById(R.id.carmodel_fl_empty_container));
        loading.setReloadListener(this);
    }

    @Override
    public void onPageSelected(int tabIndex) {
        // Only tab index 1004 triggers a reload; other indices are ignored.
        if (tabIndex == 1004) {
            // 切换城市之后默认网络加载
            requestCityChangeData();
        }
    }

    @Override
    public void onRequestStart(String sTag) {
        // Only the init request shows the START state; city-change requests load with no loading
        // screen.
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(sTag)) {
            ((SummarizePresenter) presenter).setPendingData(false);
            if (null != loading) {
                //开始加载 要看见车型详情页面的框架
                showEmptyView();
                loading.show(Loading.Status.START);
            }
        }
    }

    @Override
    public void onRequestSuccess(String sTag, Object data) {
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(sTag)) {

            // Runs for every init success, whether the payload is cached or fresh.
            startStatisticUiTime(ApiStatus.API_SUCCESS);

            // The empty view is hidden on any init success, including one that delivers cached
            // data only.
            if (null != loading) {
                hideEmptyView();
                loading.show(Loading.Status.SUCCESS);
            }

            //缓存数据如果网络还没回来的话、刷新缓存数据
            if (null != data && data instanceof CacheResult && !summarizeLoaded) {
                ((SummarizePresenter) presenter).updateSummarize(sTag, (CarModelSummarizeBean) (((CacheResult) data).getData()), serialId, serialName, whiteImageUrl, true);
            }

            // The payload is either a CacheResult wrapping a bean (applied with the last flag
            // true) or a plain bean from the network (flag false). Example: cache arrives first
            // and is shown; the network bean then replaces it and sets summarizeLoaded; a cache
            // result arriving after that is dropped.
            if (null != data && data instanceof CarModelSummarizeBean) {
                summarizeLoaded = true;
                ((SummarizePresenter) presenter).updateSummarize(sTag, (CarModelSummarizeBean) data, serialId, serialName, whiteImageUrl, false);
            }
        } else if ("S_TAG_GET_SERIAL_INFO".equalsIgnoreCase(sTag)) {//加载到车型对象
            // Only the first bean of a non-empty list is passed on; an empty list or a non-list
            // payload adds nothing.
            if (null != data && data instanceof List) {
                List<AdSerialCarBean> adList = (List<AdSerialCarBean>) data;
                if (null != adList && adList.size() > 0) {
                    AdSerialCarBean adSerialCarBean = adList.get(0);
                    ((SummarizePresenter) presenter).addAdSerialCar(adSerialCarBean);
                }
            }
        } else if ("S_TAG_SUMMARIZE_CITY_CHANGE".equals(sTag)) {
            //缓存数据如果网络还没回来的话、刷新缓存数据
            if (null != data && data instanceof CacheResult && !summarizeLoaded) {
                ((SummarizePresenter) presenter).updateSummarize(sTag, (CarModelSummarizeBean) (((CacheResult) data).getData()), serialId, serialName, whiteImageUrl, true);
            }

            // Same cache and network handling as the init branch, but the loading view and UI
            // timing are left untouched.
            if (null != data && data instanceof CarModelSummarizeBean) {
                summarizeLoaded = true;
                ((SummarizePresenter) presenter).updateSummarize(sTag, (CarModelSummarizeBean) data, serialId, serialName, whiteImageUrl, false);
            }
        }
    }

    @Override
    public void onRequestFail(String sTag, Throwable error) {
        if ("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(sTag)) {
            // The failure screen appears only when clearDisposables() returns false; when it
            // returns true, the current views stay as they are.
            if (!((SummarizePresenter) presenter).clearDisposables()) {
                if (null != loading) {
                    loading.show(Loading.Status.FAILURE);
                    //加载失败 要看见车型详情页面的框架
                    showEmptyView();
                }
            }
        } else if ("S_TAG_SUMMARIZE_CITY_CHANGE".equals(sTag)) {
            // A city-change failure always shows the failure screen once the loading view exists.
            if (null != loading) {
                loading.show(Loading.Status.FAILURE);
                //加载失败 要看见车型详情页面的框架
                showEmptyView();
            }
        }
    }

    /**
     * Built once; the presenter's item list is set on it only at creation, so later changes must
     * reach this adapter through notify calls.
     */
    public MultiTypeSummarizeAdapter getAdapter() {
        if (null == adapter) {
            adapter = new MultiTypeSummarizeAdapter(getActivity(), itemListener);
            adapter.setItems(( (SummarizePresenter) presenter).getItems());
        }
        return adapter;
    }

    /**
     * Built once and reused; initViews attaches it to the container, so calling this again returns
     * the same view.
     */
    public RecyclerView getRecyclerView() {
        if (null == recyclerView) {
            recyclerView = new RecyclerView(getHostActivity());
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(getAdapter());
            // The three counters are in pixels, summed from dy; they are reset by nothing but the
            // idle state.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // 最近一次RecyclerView停止滑动时，累计的y轴滚动距离
                int scrollOffsetAtIdle = 0;
                // 单次滑动操作中，手指放下到停止滑动的y轴滚动距离
                int scrollDelta = 0;
                // 在单次手指滑动操作中，若scrollDelta大于0表示手指向上滑动，反之则向下滑动
                int scrollOffset = 0;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Computed before dy is added, so it lags one event. Example: idle at 0, then
                    // dy=10 and dy=5 give delta 0 then 10, with scrollOffset ending at 15.
                    scrollDelta = scrollOffset - scrollOffsetAtIdle;
                    scrollOffset += dy;
                    // These fragment fields are the range that findVideoPosition and findVideoUrl
                    // scan. Before the first scroll event both are 0, so only position 0 is
                    // checked. visibleCount is one less than the row count: rows 3..7 give 4.
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    lastVisible = layoutManager.findLastVisibleItemPosition();
                    visibleCount = lastVisible - firstVisible;


                    if (VideoPlayHelper.getCurrentIndex() >= 0) {
                        int playingVideoPos = VideoPlayHelper.getCurrentIndex();
                        if (playingVideoPos >= firstVisible && playingVideoPos > lastVisible) {
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        // All work happens only when scrolling stops, so videos and exposure
                        // reports are not triggered on every frame.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 将当前scrollOffset赋值给scrollOffsetAtIdle
                            scrollOffsetAtIdle = scrollOffset;

                            // 进入空闲状态时
                            // 检测是否需要播放视频
                            playVisibleVideo(recyclerView);

                            trackVisibleItems();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        return recyclerView;
    }

    /**
     * 寻找播放的视频位置
     */
    public int findVideoPosition(RecyclerView.LayoutManager layoutManager) {
        // Returns the first position in firstVisible..lastVisible whose item is a ConditionBeen
        // with a non-empty videoUrl and whose view is laid out. It returns -1 when none match or
        // when layoutManager is null.
        for (int pos = firstVisible; pos <= lastVisible; pos++) {
            Items items = ((SummarizePresenter) presenter).getItems();
            if (CollectionUtils.isEmpty(items) == false && pos < items.size()) {
                Object item = items.get(pos);
                if (null != layoutManager && layoutManager.findViewByPosition(pos) != null) {
                    if (item instanceof ConditionBeen) {
                        ConditionBeen condition = (ConditionBeen) item;
                        if (!TextUtils.isEmpty(condition.videoUrl)) {
                            return pos;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 寻找视频Url
     */
    public String findVideoUrl(RecyclerView.LayoutManager layoutManager) {
        // Scans with exactly the same tests as findVideoPosition, so while the items stay
        // unchanged the URL belongs to the position that call returns; "" means no match.
        for (int pos = firstVisible; pos <= lastVisible; pos++) {
            Items items = ((SummarizePresenter) presenter).getItems();
            if (CollectionUtils.isEmpty(items) == false && pos < items.size()) {
                Object item = items.get(pos);
                if (null != layoutManager && layoutManager.findViewByPosition(pos) != null) {
                    if (item instanceof ConditionBeen) {
                        ConditionBeen condition = (ConditionBeen) item;
                        String videoUrl = condition.videoUrl;
                        if (!TextUtils.isEmpty(videoUrl)) {
                            return videoUrl;
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * 播放可见的口碑视频
     */
    private void playVisibleVideo(RecyclerView recyclerView) {
        // 依据网络状态判断是否可以播放
        if (4 == NetworkUtils.getNetworkType(hostActivity)) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int playPosition = findVideoPosition(layoutManager);

            String targetUrl = findVideoUrl(layoutManager);
            // With no matching video item on screen, the else branch stops playback and hides the
            // previous animation.
            if (playPosition >= 0) {
                // A video that is already playing at playPosition is left running, so an idle stop
                // with it still on screen does not restart it.
                if (!VideoPlayHelper.isPlaying() || VideoPlayHelper.getCurrentIndex() != playPosition) {
                    // Clears the previously playing item's animation and cover first, so only one
                    // item shows them at a time.
                    stopVideoAnimation();
                    if (layoutManager.findViewByPosition(playPosition) != null) {

                        View kobeiAppraiseView = layoutManager.findViewByPosition(playPosition);
                        if (kobeiAppraiseView != null) {
                            FilletFrameLayout container = (FilletFrameLayout) kobeiAppraiseView.findViewById(R.id.fl_image1);
                            // These references are kept in fields so stopVideoAnimation can hide
                            // them later, even after scrolling.
                            lottieView = (LottieAnimationView) kobeiAppraiseView.findViewById(R.id.lottie_anim_view);
                            videoTopImage = (ImageView) kobeiAppraiseView.findViewById(R.id.iv_video_top);

                            videoTopImage.setVisibility(View.VISIBLE);
                            lottieView.setVisibility(View.VISIBLE);
                            lottieView.loop(true);
                            lottieView.setAnimation(kobeiVideoAnimFile);
                            lottieView.playAnimation();

                            // The animation is shown even when the item has no fl_image1
                            // container; playback starts only when it exists.
                            if (container != null) {
                                VideoPlayHelper.play(ListVideoPlayManager.VideoType.YC, container, targetUrl, playPosition, ListVideoPlayManager.Position.CARTYPE);
                            }
                        }
                    }
                }

            } else {
                // 停止播放
                stopVideoAnimation();
            }
        }

    }


    /**
     * 停止视频动画，及其余相关操作
     */
    private void stopVideoAnimation() {
        // Safe to call again: the fields are nulled below, so a second call only repeats
        // stopPlayback. It is called from playVisibleVideo, onDestroyView and update.
        VideoPlayHelper.stopPlayback();

        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }

            lottieView.setVisibility(View.GONE);
            lottieView = null;
        }

        if (videoTopImage != null) {
            videoTopImage.setVisibility(View.GONE);
            videoTopImage = null;
        }

    }

    /**
     * 得到布局管理器
     *
     * @return LinearLayoutManager.
     */
    private WrapContentLinearLayoutManager createLayoutManager() {
        // Lazily created so that the RecyclerView and the scroll listener share one instance.
        if (null == layoutManager) {
            layoutManager = new WrapContentLinearLayoutManager(getHostActivity());
        }
        return layoutManager;
    }

    @Override
    public void onFilterSelected(String filterText) {
        // Halts any fling before the presenter expands the chosen section.
        getRecyclerView().stopScroll();
        ((SummarizePresenter) presenter).expandSection(filterText);
        EventorUtils2.trackClickWithRef("niankuan", StrUtils.orEmpty(serialId));
    }

    @Override
    public void onClick(View v) {
        // Only the carmodel_pk_content view is registered with this listener in initViews.
        if (v.getId() == R.id.carmodel_pk_content) {
            Intent intent = CarCompareActivity.newIntent(getHostActivity(), 0);
            startActivityForResult(intent, pkRequestCode);
            EventorUtils2.trackClickWithRef("pkqiu", StrUtils.orEmpty(serialId));
        }
    }

    /**
     * Both branches need resultCode pkResultCode (102). Returning from the compare page hides the
     * parent's compare image and clears the presenter's leading items; returning from style
     * details only redraws the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (pkRequestCode == requestCode && pkResultCode == resultCode) {// 去车比车页 返回
            //隐藏对比图片

            if (null != getParentActivity() && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null) {
                ((CarModelIntroduceActivity) getParentActivity()).getCompareImage().setVisibility(View.INVISIBLE);
            }

            //更新数据
            ((SummarizePresenter) presenter).clearLeadingItems();
        } else if (requestCode == compareRequestCode && resultCode == pkResultCode) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The start point is the source view's location in the window; the flight runs only when the
     * parent is a CarModelIntroduceActivity with a compare image.
     */
    private void flyFromView(View sourceView) {
        final int[] srcLoc = new int[2];
        sourceView.getLocationInWindow(srcLoc);

        if (null == flyAnimator) {
            flyAnimator = new RedPointFlyAnimator();
            flyAnimator.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
                @Override
                public void onFlyEnd() {
                    // When the flight ends, the compare image is made visible.
                    showCompareImage();
                }
            });
        }
        if (null != getParentActivity() && getParentActivity() instanceof CarModelIntroduceActivity && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null) {
            int actionType = 1;
            flyAnimator.flyDotFromPoint(srcLoc, ((CarModelIntroduceActivity) getParentActivity()).getCompareImage(), getHostActivity(), ((CarModelIntroduceActivity) getParentActivity()).getContainer(), actionType);
        }

    }

    private void showCompareImage() {
        // Same parent checks as flyFromView, so the end callback does nothing if the parent has
        // changed.
        if (null != getParentActivity() && getParentActivity() instanceof CarModelIntroduceActivity && ((CarModelIntroduceActivity) getParentActivity()).getCompareImage() != null) {
            ((CarModelIntroduceActivity) getParentActivity()).getCompareImage().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the FAILURE state reruns the init request; other statuses are ignored.
        if (status == Loading.Status.FAILURE) {
            hideEmptyView();
            requestInitData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops review audio through the presenter when the fragment pauses; skipped if no
        // presenter exists yet.
        if (null != presenter)
            ((SummarizePresenter) presenter).refreshFlaggedItems(IntroduceConstants.RLV_STOP_REVIEW_VOICE);
    }

    @Override
    public void onDestroyView() {
        // Items get the destroy flag, the observer is removed, and any item video is stopped.
        super.onDestroyView();
        if (null != presenter) {
            ((SummarizePresenter) presenter).refreshFlaggedItems(IntroduceConstants.RLV_DESTROY_REVIEW_VOICE);
        }
        EventDispatcher.getInstance().deleteObserver(this);

        // 销毁后停止口碑视频
        stopVideoAnimation();
    }

    @Override
    public void onPageEvent(String eventType) {
        // Any page event other than this page's own name, compared ignoring case, pauses this
        // page's review audio.
        if (!getPageName().equalsIgnoreCase(eventType)) {//其他界面打开的时候 该界面当前的语音应暂停
            if (null != presenter)
                ((SummarizePresenter) presenter).refreshFlaggedItems(IntroduceConstants.RLV_STOP_REVIEW_VOICE);
        }

        if ("CarModel_Summarize".equals(eventType)) {
        }

    }

    /**
     * Null-checked because emptyScroll exists only after initViews, while request callbacks may
     * arrive earlier.
     */
    private void showEmptyView() {
        if (null != emptyScroll) {
            emptyScroll.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (null != emptyScroll) {
            emptyScroll.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports exposures each time the page becomes visible, not only after a scroll.
        if (isVisibleToUser) {
            trackVisibleItems();
        }
    }

    /**
     * Written by onScrolled and read by the video finders; trackVisibleItems uses its own local
     * copies instead.
     */
    public int firstVisible, lastVisible, visibleCount;

    /**
     * Recomputes the visible range locally, so it is current even without a recent scroll.
     * ConditionBeen items report their own cPos, QuestionAndAnswerBean items report i+1: rows 2..4
     * with a question at 3 send "4". Any exception, such as recyclerView not yet built, is caught.
     */
    private void trackVisibleItems() {
        try {
            int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int all = lastVisible - firstVisible;
            if (all >= 0 && firstVisible >= 0) {
                for (int i = firstVisible; i <= lastVisible; i++) {
                    if (i < ((SummarizePresenter) presenter).getItems().size()) {
                        if (((SummarizePresenter) presenter).getItems().get(i) instanceof ConditionBeen) {
                            ConditionBeen conditionBeen = (ConditionBeen) ((SummarizePresenter) presenter).getItems().get(i);
                            EventorUtils2.trackContentWithRef(conditionBeen.id, "koubei", "chexingzongshu", "" + conditionBeen.cPos, serialId, "car_model");
                        }
                        if (((SummarizePresenter) presenter).getItems().get(i) instanceof QuestionAndAnswerBean) {
                            QuestionAndAnswerBean question = (QuestionAndAnswerBean) ((SummarizePresenter) presenter).getItems().get(i);
                            if (question != null) {
                                EventorUtils2.trackContentWithRef(getQuestionId(question.question), "answer", "chexingzongshu", "" + (i + 1), serialId, "car_model");
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Returns the id as text only when it is positive; a missing question, missing info, or id 0
     * gives "".
     */
    private String getQuestionId(Question question) {
        if (question != null && question.info != null && question.info.questionId > 0) {
            return question.info.questionId + "";
        }
        return "";
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the String message KOBEI_VIDEO_COMPLETION from EventDispatcher is handled, and it
        // stops the video animation; every other argument is ignored.
        if (arg != null && arg instanceof String) {
            String eventMsg = arg.toString();
            if ("KOBEI_VIDEO_COMPLETION".equals(eventMsg)) {
                stopVideoAnimation();
            }
        }
    }
}
