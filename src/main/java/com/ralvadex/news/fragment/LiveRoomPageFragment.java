/*
 * Shows live rooms as a vertical pager with one room per screen. It starts from the LiveModel
 * passed in the arguments and appends more rooms as the user pages down. initData wires the
 * refresh layout, the paging RecyclerView and the shared video view from LivePlayerManager, in
 * that order. On each page change the listener releases the player, starts the newly selected item
 * and rebinds the action listener to the new room. currentPosition is the state that the lifecycle
 * hooks, the player callback and getCurrentLive all share, so pause, resume and the canPlay
 * decision all act on the item at that index.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import mvp.LiveRoomPresenter;
import mvp.PagedListContract;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.base.BasePresenter;
import com.ralvadex.news.comm.base.BaseNewsMvpFragment;
import com.ralvadex.news.comm.util.LogUtils;
import com.ralvadex.news.comm.view.viewpager.OnPageChangeListener;
import com.ralvadex.news.comm.view.viewpager.ViewPagerLayoutManager;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.news.widget.live.LiveActionListener;
import com.ralvadex.news.widget.live.LiveRoomGuideView;
import com.ralvadex.news.widget.live.item.LiveRoomItemView;
import com.ralvadex.news.widget.live.item.LiveRoomPageAdapter;
import com.ralvadex.news.widget.live.manager.LivePlayerManager;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：视频直播间  一级页
 */
public class LiveRoomPageFragment extends BaseNewsMvpFragment implements PagedListContract.PagedView<LiveModel>, OnLoadmoreListener {
    /**
     * Log tag used by the page listener when a page is detached.
     */
    public static final String TAG_LIVE_ROOM = "LiveRoom";
    private YCVideoView videoView;
    /**
     * Room handed in through newInstance and read back in initWidgets; it stays null when the
     * fragment has no arguments.
     */
    private LiveModel liveModel;
    private LiveActionListener playerController;

    private LiveRoomPageAdapter adapter;
    private ViewPagerLayoutManager layoutManager;

    RecyclerView recyclerView;
    BPRefreshLayout refreshLayout;
    FrameLayout rootLayout;
    /**
     * Set in onStop from whether the video was playing, then passed once to the current item in
     * onResume and cleared. For example, stopping while playing sets it true, the next resume
     * passes true and resets it to false, and a later resume passes false.
     */
    private boolean resumeOnShow = false;
    /**
     * Index of the room on screen; it starts at 0, the slot of the single model the adapter is
     * seeded with.
     */
    private int currentPosition = 0;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public LiveRoomPageFragment() {

        setPtitle("shupingzhibojianye");
    }

    /**
     * Stores the model under "model" and fills mapData with page tracking values: dtype "live",
     * pid from liveid and com_ratio from status.
     */
    public static LiveRoomPageFragment newInstance(LiveModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        LiveRoomPageFragment fragment = new LiveRoomPageFragment();
        fragment.setPtitle("shupingzhibojianye");
        fragment.mapData.put("dtype", "live");
        fragment.mapData.put("pid", model.liveid);
        fragment.mapData.put("com_ratio", model.status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_comm_layout_refresh_rv;
    }

    protected LiveRoomPresenter newPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveModel = (LiveModel) bundle.getSerializable("model");
        }
    }

    @Override
    public void initData() {
        // The manager is initialised before setupVideoView asks it for the shared video view.
        LivePlayerManager.getInstance().init();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_main);
        refreshLayout = (BPRefreshLayout) contentView.findViewById(R.id.smart_refresh_layout);
        rootLayout = (FrameLayout) contentView.findViewById(R.id.fl_root);
        // Stub listener whose callbacks do nothing; setupRecyclerView later assigns a new listener
        // to playerController.
        playerController = new LiveActionListener() {

            @Override
            public void onModelUpdated(int position, LiveModel liveModel) {
                // do nothing
            }

            @Override
            public int getCurrentPosition() {
                return 0;
            }
        };
        playerController.setUserId(AppDataManager.getInstance().userId);
        playerController.setCityId(AppDataManager.getInstance().cityId);
        setupRefreshLayout();
        // onResume and onPause use layoutManager without a null check, so setupRecyclerView must
        // have run before they are called.
        setupRecyclerView();
        setupVideoView();
        // The guide overlay is added only for rooms whose status is not 1; status 1 also turns off
        // load-more in setupRefreshLayout.
        if (liveModel != null && liveModel.status != 1) {
            LiveRoomGuideView.addIfNotShown(rootLayout);
        }
        setVisible(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // User and city ids are pushed again on every resume, so a change made while the page was
        // hidden reaches the listener.
        if (playerController != null) {
            playerController.setUserId(AppDataManager.getInstance().userId);
            playerController.setCityId(AppDataManager.getInstance().cityId);
        }
        if (currentPosition > -1) {
            LiveRoomItemView currentItem = (LiveRoomItemView) layoutManager.findViewByPosition(currentPosition);
            if (currentItem != null) {
                // Passing resumeOnShow and then clearing it means only a stop that happened during
                // playback restarts playback on return.
                currentItem.resume(resumeOnShow);
                resumeOnShow = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentPosition > -1) {
            LiveRoomItemView currentItem = (LiveRoomItemView) layoutManager.findViewByPosition(currentPosition);
            if (currentItem != null) {
                // findViewByPosition returns null when no view is laid out for that index, which
                // the check above skips.
                currentItem.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            // The playing state is read before pausing, because isPlaying would report false once
            // the pause has run.
            resumeOnShow = videoView.isPlaying();
            // The video keeps playing through the stop only when LivePlayerManager reports that it
            // should.
            if (!LivePlayerManager.getInstance().shouldKeepPlaying()) {
                videoView.pause();
            }
        }
    }

    public boolean isVideoPlaying() {
        // Asks VideoViewManager for the player registered under "live" instead of using the field;
        // the result is false when no such player exists.
        VideoView currentVideo = VideoViewManager.instance().get("live");
        if (currentVideo != null) {
            return currentVideo.isPlaying();
        }
        return false;
    }

    private void setupVideoView() {
        videoView = LivePlayerManager.getInstance().getVideoView();
        // The callback lets the manager ask this fragment which room is current and whether
        // playback may start.
        LivePlayerManager.getInstance().setPlayerCallback(new LivePlayerManager.PlayerCallback() {
            @Override
            public boolean canPlay() {

                // canPlay returns true when the current room is live. Otherwise it returns whether
                // the video is already playing, or true when there is no video view. For example,
                // a room that is not live with a paused video gives false.
                if (adapter != null) {
                    LiveModel liveModel = getCurrentLive();
                    if (liveModel != null && liveModel.isLivingStatus()) {
                        return true;
                    }
                }


                if (videoView != null) {
                    return videoView.isPlaying();
                }
                return true;
            }

            @Override
            public LiveModel getCurrentLive() {
                return LiveRoomPageFragment.this.getCurrentLive();
            }

            @Override
            public void onPlayStart() {
                //do nothing
            }

            @Override
            public void onPlayStop() {
                // do nothing
            }


            @Override
            public float getRatio() {
                return 0;
            }
        });
    }


    private void setupRecyclerView() {
        layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // This listener writes model updates back into the adapter and reports currentPosition as
        // its position.
        playerController = new LiveActionListener(getActivity(), liveModel != null ? liveModel.liveid : 0) {
            @Override
            public void onModelUpdated(int position, LiveModel liveModel) {
                adapter.updateModel(position, liveModel);
            }

            @Override
            public int getCurrentPosition() {
                return currentPosition;
            }
        };


        adapter = new LiveRoomPageAdapter(playerController);
        // The adapter starts with only the room from the arguments; further rooms arrive through
        // showLiveList.
        adapter.addModel(liveModel);
        // 监听页面滑动，开始播放视频
        layoutManager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageDetached(boolean isNext, int position) {

                LogUtils.log(TAG_LIVE_ROOM, "onPageRelease: isNext = " + isNext + "  position = " + position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the same page and out-of-range indexes are ignored; with 3 rooms,
                // position 3 is dropped.
                if (position == currentPosition) {
                    return;
                }
                if (position < 0 || position > (adapter.getItemCount() - 1)) {
                    return;
                }
                // Captured before currentPosition changes, so the analytics event can report which
                // room the user left.
                String lastLiveId = getCurrentLiveId();
                if (videoView != null) {
                    // The shared player is released before the new item starts, so one stream
                    // plays at a time.
                    videoView.release();
                }
                LiveRoomItemView itemView = (LiveRoomItemView) layoutManager.findViewByPosition(position);
                itemView.startPlay();
                // Updated after startPlay so that getCurrentLive below returns the newly selected
                // room.
                currentPosition = position;
                LiveModel liveModel = getCurrentLive();
                if (playerController != null && liveModel != null) {
                    playerController.bindLive(getActivity(), liveModel.liveid);
                    // The switch event carries the new room id and the previous one, or "0" when
                    // there was no previous id.
                    AnalyticsTracker.create().setId(Integer.valueOf(liveModel.liveid)).setAction("qiehuanzhibo")
                            .setFromId(lastLiveId == null ? "0" : lastLiveId).setPageType("live").setModule("live").send();
                }


            }

            @Override
            public void onPageAttached() {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh is off and only load-more at the bottom remains, triggered automatically.
     * For status 1 rooms load-more is disabled, so the pager holds only the initial room.
     */
    private void setupRefreshLayout() {
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        if (liveModel != null && liveModel.status == 1) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setEnableAutoLoadmore(true);
        }
    }

    @Override
    protected void loadData() {
        // Both this and onLoadmore ask for the rooms that follow the adapter's last model.
        if (presenter != null) {
            ((LiveRoomPresenter) presenter).loadMore(getLastLive());
        }
    }

    @Override
    public void showLiveList(List<LiveModel> data) {
        // Ends the load-more indicator with no delay before the result is applied.
        refreshLayout.finishLoadmore(0);
        if (!CollectionUtils.isEmpty(data)) {
            adapter.addModels(data);
            // The snap runs 50 ms after the insert, once the list has had time to lay out the new
            // rows, so the current page stays aligned.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layoutManager != null) layoutManager.snapToCurrentView();
                }
            }, 50);

        } else {
            // A null or empty page marks load-more as finished, so no further requests fire.
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void onListLoaded(List<LiveModel> data) {
        // do nothing
    }

    @Override
    public void onMoreDataLoaded(List<LiveModel> data) {
        // do nothing
    }

    @Override
    public void attachPresenter() {
        // Only ends the load-more indicator here.
        refreshLayout.finishLoadmore();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            ((LiveRoomPresenter) presenter).loadMore(getLastLive());
        }
    }

    private LiveModel getCurrentLive() {
        if (adapter != null) {
            // Returns the model at currentPosition, or null before setupRecyclerView has built the
            // adapter.
            return adapter.getModel(currentPosition);
        }
        return null;
    }

    private LiveModel getLastLive() {
        if (adapter != null) {
            // Uses the index itemCount - 1 as the load-more cursor; with 5 rooms that is index 4.
            return adapter.getModel(adapter.getItemCount() - 1);
        }
        return null;
    }


    /**
     * Returns the current liveid as a string, or null when there is no current room.
     */
    public String getCurrentLiveId() {
        LiveModel liveModel = getCurrentLive();
        if (liveModel != null) {
            return liveModel.liveid + "";
        }
        return null;
    }

    /** Back leaves a room's full-screen video first. */
    public boolean handleBackPressed() {
        // Returning true tells the caller that Back was used to leave full screen.
        if (videoView != null && videoView.isFullScreen()) {
            videoView.stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onShow() {
        //do nothing
    }

    @Override
    public void onHide() {
        // do nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(NetChangeEvent event) {
        // Fetches the current view from the manager on the main thread and has it re-check for a
        // mobile network after each connectivity change.
        YCVideoView videoView = LivePlayerManager.getInstance().getVideoView();
        if (videoView != null) {
            videoView.checkMobileNetwork();
        }
    }

}
