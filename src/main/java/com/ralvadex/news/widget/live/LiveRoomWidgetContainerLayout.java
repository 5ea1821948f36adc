/*
 * Builds the overlay drawn over a live-room video: it inflates its layout and binds the child
 * views on construction, then bindData stores the live model and two presenters and fills the
 * title, bottom bar, anchor footer, heart layout and dealer card. bindLiveModel also rebuilds the
 * comment list and its pull-to-refresh. After that, the presenters push data back through the
 * RoomView and LiveRoomUpdateListener callbacks: chat history, single chat and enter messages,
 * like and visit counts, related cars and red packages. A pull on the refresh layout asks
 * itemListener for an older page of messages. Because the adapter and layout manager are created
 * only during binding, bindData has to run before any callback that touches the list.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.FallbackValueFunction;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.LiveCommentAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import core.LocationHelper2;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.live.item.LiveRoomContract;
import com.ralvadex.news.widget.view.FadingRecyclerView;
import com.ralvadex.news.widget.view.HeartLayoutNew;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the room view for two presenters: LiveActionListener drives the child views, and
 * LiveRoomContract.Presenter loads messages and red packages and receives likes.
 */
public class LiveRoomWidgetContainerLayout extends FrameLayout implements LiveActionListener.LiveRoomUpdateListener, LiveRoomContract.RoomView, OnRefreshListener {

    @BindView(R2.id.tv_error_info)
    TextView mPusherPausedView;
    @BindView(R2.id.live_bottom)
    LiveBottomView mLiveBottom;
    @BindView(R2.id.recyclerview)
    FadingRecyclerView mRecyclerview;
    @BindView(R2.id.refreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.go_dealer_h5_card)
    LiveGoDealerH5Card mGoDealerH5Card;
    @BindView(R2.id.car_model_card)
    LiveCarModelCard mLiveCarModelCard;
    @BindView(R2.id.red_package_card)
    LiveRedPackageCard mLiveRedPackageCard;
    @BindView(R2.id.lly_car_model_and_red_package)
    LinearLayout mLlyCarModelAndRedPackage;

    @BindView(R2.id.hl_dianzan)
    HeartLayoutNew mHlDianzan;
    @BindView(R2.id.live_title_view)
    LiveTitleView mLiveTitleView;

    @BindView(R2.id.live_anchor_footer)
    LiveAnchorView liveAnchorFooter;

    /**
     * Null until the first bindLiveModel call; each later bind replaces it with a new adapter, so
     * messages shown earlier are dropped.
     */
    private LiveCommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to every child card and bar so their own clicks reach the same presenter.
     */
    private LiveActionListener presenter;
    private LiveModel liveModel;
    /**
     * Holds the one pending return-to-latest timer; it is disposed before a new one starts and on
     * any scroll state other than idle.
     */
    private Disposable pollDisposable;
    /**
     * Used to load chat pages and red packages and to report likes; each use except onRefresh
     * checks it for null.
     */
    private LiveRoomContract.Presenter itemListener;
    /**
     * Kept so a repeated bind can remove the old scroll listener rather than stack a second one.
     */
    private RecyclerView.OnScrollListener commentScrollListener;
    /**
     * Kept for the same reason as the scroll listener, so only one height adjuster waits on the
     * refresh layout at a time.
     */
    private ViewTreeObserver.OnGlobalLayoutListener refreshHeightListener;

    public LiveRoomWidgetContainerLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveRoomWidgetContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveRoomWidgetContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view first, so ButterKnife can find the annotated
        // children when it binds on the next line.
        inflate(context, R.layout.news_live_room_live_and_play_widgets_layout, this);
        ButterKnife.bind(this);
    }

    public void bindData(LiveModel liveModel, LiveActionListener presenter, LiveRoomContract.Presenter listener) {
        this.liveModel = liveModel;
        // The presenter is stored before bindLiveModel runs because every child bind call below
        // passes it on.
        this.presenter = presenter;
        this.itemListener = listener;
        bindLiveModel(liveModel);
    }

    /**
     * The presenter can call this again with a newer model; each call re-runs setupRefreshLayout.
     */
    @Override
    public void bindLiveModel(LiveModel liveModel) {
        this.liveModel = liveModel;
        if (this.liveModel != null) {
            mHlDianzan.setDataWithInit(this.liveModel.likes);
            mLiveTitleView.bindModel(this.liveModel, presenter);
            mLiveBottom.bindLive(this.liveModel, presenter);
            // The anchor footer is shown only when the model has a non-empty weChat value;
            // otherwise it is hidden.
            if (!StringUtils.isEmpty(liveModel.weChat)) {
                liveAnchorFooter.setVisibility(VISIBLE);
                liveAnchorFooter.bindModel(liveModel, presenter, true);
            } else {
                liveAnchorFooter.setVisibility(GONE);
            }
        }
        // The listener is set even when the model is null; onZanTap reads the current field at tap
        // time, so a null model gives an empty ref id.
        mHlDianzan.setZanListener(new HeartLayoutNew.ZanListener() {
            @Override
            public void onZanTap() {
                AnalyticsTracker
                        .create()
                        .setEvent("dianzan")
                        .setRefId(LiveRoomWidgetContainerLayout.this.liveModel == null ? "" :
                                LiveRoomWidgetContainerLayout.this.liveModel.liveid)
                        .setType("live")
                        .send();
            }

            @Override
            public void reportZan(int count) {
                // The batched like count is forwarded only when a presenter is attached; otherwise
                // the count is dropped.
                if (itemListener != null) {
                    itemListener.sendZan(count);
                }
            }
        });
        mGoDealerH5Card.bindData(this.liveModel, presenter);
        setupRefreshLayout();
    }

    private void setupRefreshLayout() {
        // Sets a 16 dp circle header with pull-down refresh only; load-more, overscroll bounce and
        // overscroll drag are all off.
        mRefreshLayout.setRefreshHeader(new SimpleCirclyRefreshHeader(getActivity()));
        mRefreshLayout.setHeaderHeight(ResourceUtils.dp2px(16.0F));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);

        commentAdapter = new LiveCommentAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(commentAdapter);
        // Removing the previous listener keeps repeated binds from running several timers on the
        // same list.
        if (commentScrollListener != null) {
            mRecyclerview.removeOnScrollListener(commentScrollListener);
        }
        commentScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // The timer starts only when the model status is 2, the list has more items
                    // than visible children, and the last item is off screen. For example, 30
                    // items with 10 children and last visible position 12 starts the timer, while
                    // last visible position 29 does not.
                    if (liveModel != null && liveModel.status == 2 && layoutManager.getItemCount() > recyclerView.getChildCount()
                            && lastVisiblePosition != layoutManager.getItemCount() - 1) {
                        if (pollDisposable != null && !pollDisposable.isDisposed()) {
                            pollDisposable.dispose();
                        }
                        // 停止滚动 5 秒后回到最新一条
                        pollDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                                .observeOn(FallbackValueFunction.instance())
                                .subscribe(new ResultConsumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        scrollToLatest();
                                    }
                                });
                    }
                } else {
                    // Any drag or fling cancels the pending jump, so the list does not move while
                    // the user is scrolling.
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mRecyclerview.addOnScrollListener(commentScrollListener);
    }

    /**
     * Shows the bottom bar, comment list, car and red-package row and heart layout together; the
     * title view, anchor footer and paused notice are left as they are.
     */
    public void showControls() {
        mLiveBottom.setVisibility(VISIBLE);
        mRefreshLayout.setVisibility(VISIBLE);
        mLlyCarModelAndRedPackage.setVisibility(VISIBLE);
        mHlDianzan.setVisibility(VISIBLE);
    }

    public void hideControls() {
        mLiveBottom.setVisibility(GONE);
        mRefreshLayout.setVisibility(GONE);
        mLlyCarModelAndRedPackage.setVisibility(GONE);
        mHlDianzan.setVisibility(GONE);
    }

    @Override
    public void setReleventCarList(List<RelevantCarNewModel> releventCarList) {
        // A null or empty list hides both cards, but mLiveBottom still receives the list and the
        // height is still adjusted.
        if (CollectionUtils.isEmpty(releventCarList)) {
            mLiveCarModelCard.setVisibility(GONE);
            mLiveRedPackageCard.setVisibility(GONE);
        } else {
            // A null model falls into the else branch, so both cards stay hidden until a
            // non-dealer model is bound.
            if (liveModel != null && !liveModel.isDealerLive()) {
                // 非经销商直播显示第一个车型
                bindCarModel(releventCarList.get(0));
            } else {
                // 否则不显示车型和红包
                mLiveCarModelCard.setVisibility(GONE);
                mLiveRedPackageCard.setVisibility(GONE);
            }
        }
        mLiveBottom.setCarData(releventCarList);
        adjustRefreshHeight();
    }

    private void bindCarModel(RelevantCarNewModel carModel) {
        if (carModel != null) {
            mLiveCarModelCard.setVisibility(VISIBLE);
            mLiveCarModelCard.bindData(carModel, presenter);

            if (itemListener != null) {
                // Starts the red-package load for this serial in the current city; the result
                // comes back through bindRedPackage.
                itemListener.loadRedPackage(carModel.serialId, LocationHelper2.getCityId());
            }

            mLiveCarModelCard.setRefid(carModel.serialId);
            mLiveRedPackageCard.setRefid(carModel.serialId);
        } else {
            mLiveCarModelCard.setVisibility(GONE);
        }
    }

    /**
     * When the status is 2 the list keeps its layout height. Otherwise it waits for a layout pass
     * and shrinks the list by the amount its top sits above targetBottom. For example, at density
     * 3 on a 1080 px wide screen, targetBottom is 540 + 84 = 624; a top of 600 gives a bias of 24
     * and a height of 540 - 24 = 516 px.
     */
    private void adjustRefreshHeight() {
        if (liveModel != null && liveModel.status == 2) {
            return;
        }
        final int maxHeight = ResourceUtils.dip2px(180.0F);
        final int targetBottom = ResourceUtils.getScreenWidth() / 2 + ResourceUtils.dp2px(28.0F);
        // 列表顶部高于目标位置时，按差值缩小列表高度
        if (refreshHeightListener != null) {
            mRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(refreshHeightListener);
        }
        refreshHeightListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (mRefreshLayout == null) {
                        return;
                    }
                    int top = mRefreshLayout.getTop();
                    // While the top is zero or negative the listener stays registered and tries
                    // again on a later layout pass.
                    if (top <= 0) {
                        return;
                    }
                    int bias = targetBottom - top;
                    ViewGroup.LayoutParams params = mRefreshLayout.getLayoutParams();
                    // With a bias of zero or less, nothing changes and the listener keeps firing
                    // on every layout; it removes itself only after it applies a height.
                    if (bias > 0) {
                        params.height = maxHeight - bias;
                        mRefreshLayout.setLayoutParams(params);
                        mRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(refreshHeightListener);
    }

    @Override
    public void setChatMessages(List<LiveChatMsg> messages, boolean isFirstFetch) {
        // The spinner is closed at once for every result, including an empty one.
        mRefreshLayout.finishRefresh(0);
        if (CollectionUtils.isEmpty(messages)) {
            // An empty batch turns pull refresh off, so no further older-page requests are made.
            mRefreshLayout.setEnableRefresh(false);
            return;
        }
        if (commentAdapter != null) {
            // Only the first fetch of a live room jumps to the newest message; every other batch
            // leaves the list at position 0.
            boolean scrollToBottom = isFirstFetch && liveModel != null && liveModel.isLivingStatus();
            commentAdapter.addMessages(messages);
            if (scrollToBottom) {
                scrollToLatest();
            } else {
                mRecyclerview.scrollToPosition(0);
            }
        }
    }

    @Override
    public void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void resetZanPending() {
        if (mHlDianzan != null) {
            mHlDianzan.resetPending();
        }
    }

    @Override
    public void bindRedPackage(RedPackageActivityModel redPackageActivity) {
        if (redPackageActivity != null) {
            mLiveRedPackageCard.bindData(redPackageActivity, presenter);
        } else {
            mLiveRedPackageCard.setVisibility(GONE);
        }
    }

    /**
     * The current user's own comments are skipped here because onCommentSent already appends them.
     */
    @Override
    public void onChatMessage(LiveChatMsg message) {
        // 跳过自己发送的评论
        if (message.userId != UserManager.getInstance().getUserId()) {
            appendChatMsg(message);
        }
    }

    public void appendChatMsg(LiveChatMsg message) {
        if (commentAdapter == null || mRecyclerview == null) {
            return;
        }
        // The list follows new messages only when the last item was visible before the add. With
        // 10 items and last visible position 9 it scrolls; with last visible position 5 it stays
        // where the reader is.
        int lastItemPos = layoutManager.findLastVisibleItemPosition();
        boolean needToScroll = lastItemPos == layoutManager.getItemCount() - 1;
        commentAdapter.addMessage(message);
        if (needToScroll) {
            scrollToLatest();
        }
    }

    @Override
    public void updateZanCount(int count) {
        mHlDianzan.setSocketZanCount(count);
    }

    @Override
    public void onEnterMessage(LiveChatMsg message) {
        if (message == null) {
            return;
        }
        // 跳过自己的enter消息
        if (UserManager.getInstance().isLogin() && message.userId != 0 && message.userId == UserManager.getInstance().getUserId()) {
            return;
        }
        // The incoming message object is changed in place, so its text is replaced before it is
        // appended.
        message.text = "进入直播间";
        appendChatMsg(message);
    }

    public void setPusherPausedVisible(boolean visible) {
        mPusherPausedView.setVisibility(visible ? VISIBLE:GONE);
    }

    @Override
    public void updateVisitCount(int count) {
        if (mLiveTitleView != null) {
            mLiveTitleView.setVisitCount(count);
        }
    }

    @Override
    public void showShareConfig(ShareConfig shareConfig) {
        mLiveTitleView.showShareConfig(shareConfig);
    }

    @Override
    public boolean isViewAttached() {
        return isAttachedToWindow();
    }

    @Override

    public void setShareLiveImage(String picUrl) {

    }

    @Override
    public void onRecommendLive(List<NewsRecommendLive> lives) {

    }

    /**
     * Casts the context; a view created with a non-Activity context throws ClassCastException
     * here.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void onVisitorRank(int visitorCount) {

    }

    @Override
    public void onCommentSent(LiveChatMsg message) {
        appendChatMsg(message);
        ToastUtils.show(ResourceUtils.getString(R.string.news_live_send_comment_succeed));
    }

    @Override
    public void onCommentFailed(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.news_live_send_comment_fail) : message);
    }
    /**
     * With more than two items, the key is the barrageId at index 1; otherwise it is 0. For
     * example, 5 items use get(1).barrageId. The request then asks for 20 messages with the flag
     * set to false.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (commentAdapter != null) {
            int key = 0;
            if (commentAdapter.getItemCount() > 2) {
                key = commentAdapter.getMessages().get(1).barrageId;
            }
            itemListener.loadChatMessages(key, 20, false);
            AnalyticsTracker
                    .create()
                    .setEvent("pinglunxiala")
                    .setRefId(liveModel.liveid)
                    .setType("live")
                    .send();
        }

    }

    @Override
    public void onEmptyData() {
    }

    @Override
    public void onError(final Throwable thr, int statusCode) {

    }

    /**
     * Does nothing while detached or before the first bind. The offset of 0 puts the last item's
     * top at the top edge of the list.
     */
    public void scrollToLatest() {
        if (!isAttachedToWindow() || mRecyclerview == null || layoutManager == null || commentAdapter == null) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(commentAdapter.getItemCount() - 1, 0);
    }

}
