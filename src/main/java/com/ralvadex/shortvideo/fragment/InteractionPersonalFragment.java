/*
 * Shows a user's videos in a two-column grid with load-more paging, an overlay for loading, empty
 * and error states, and exposure reporting of the visible items. The ListConfig presenter is
 * created in setupRecyclerView and fetches pages. Results come back through onDataLoaded and
 * onLoadResult, which fill the adapter and set the overlay. loadPage is called with 101 for the
 * first load and 1 for reloads; onDataLoaded clears the list for either value and appends
 * otherwise. EventBus delivers SelfVideoDel events on the main thread while the view exists,
 * removing a deleted video. Exposure is reported when scrolling stops, when the fragment becomes
 * visible, and after the first page while visible.
 */
package com.ralvadex.shortvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import support.ExposureReporter;
import personalvideo.ListConfig;
import personalvideo.PersonalVideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.ShortVideoHelper;
import com.ralvadex.shortvideo.adapter.InteractionPersonalAdapter;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.SelfVideoDel;
import com.ralvadex.shortvideo.widget.RecycleViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionPersonalFragment extends InteractionFragment<ListConfig> implements
        PersonalVideoView.PersonalVideoListener, OnLoadmoreListener {

    private static final String ARG_USER_ID = "userId";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Parsed with Integer.parseInt in setLoadingState(3), so a null or non-numeric id throws
     * there.
     */
    private String userId;
    private String secondaryArg;
    @BindView(R.layout.carmodel_gift_coupon_summary_item_view)
    RecyclerView mRecyleview;
    @BindView(com.ralvadex.ui.R.layout.abc_alert_dialog_material)
    BPRefreshLayout mYcRefreshLayout;
    @BindView(R.layout.carmodel_appraise_choose_car_item)
    NestedScrollView loadingView;
    Unbinder unbinder;
    /**
     * Created in onViewCreated; reloadForUser uses its null value to tell that the view is not
     * ready yet.
     */
    private Loading loading;
    private GridLayoutManager layoutManager;

    private InteractionPersonalAdapter adapter;
    /**
     * Holds the last value from setUserVisibleHint; it decides whether exposure is reported right
     * after the first page.
     */
    private boolean visibleToUser = false;

    public static InteractionPersonalFragment newInstance(String userId) {
        InteractionPersonalFragment fragment = new InteractionPersonalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID);
            secondaryArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvadex.shortvideo.R.layout.shortvideo_personal_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so deletion events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        // setupLoading must run before setupRecyclerView, which sets the overlay to START.
        setupLoading();
        setupRefreshLayout();
        setupRecyclerView();
    }

    /**
     * Does nothing before the view is created. It re-enables load-more, which setLoadingState(3)
     * may have turned off. The START overlay is shown only when the list is empty, so existing
     * videos stay visible while the reload runs.
     */
    public void reloadForUser(String uid) {
        if (null == loading) {
            return;
        }
        userId = uid;
        mYcRefreshLayout.setEnableLoadmore(true);
        if (adapter.getVideoCount() > 0) {
            presenter.loadPage(userId, 1);
        } else {
            loading.setStatus(Loading.Status.START);
            presenter.loadPage(userId, 1);
        }
    }

    private void setupRefreshLayout() {
        mYcRefreshLayout.init();
        // Pull-to-refresh and over-scroll are turned off; only load-more stays active.
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void setupLoading() {
        loading = Loading.create(getParentActivity(), loadingView);
        // EMPTY sets the empty state again with its action text. ERROR shows START and reloads the
        // first page. Other statuses are ignored.
        loading.setOnReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.EMPTY) {
                    if (getParentActivity() != null) {
                        loading.setStatus(Loading.Status.EMPTY, "", "去发布");
                    }
                } else if (status == Loading.Status.ERROR) {
                    if (presenter != null && loading != null) {
                        loading.setStatus(Loading.Status.START);
                        presenter.loadPage(userId, 1);
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {
        // The presenter exists only from here on; onLoadmore and the ERROR reload check it for
        // null, but refreshVideos and reloadForUser do not.
        presenter = new ListConfig(this);
        adapter = new InteractionPersonalAdapter(getParentActivity(), userId);
        layoutManager = new GridLayoutManager(getParentActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyleview.setLayoutManager(layoutManager);
        // Spacing values are given in dp and converted to pixels.
        RecycleViewSpacesItemDecoration decoration = new RecycleViewSpacesItemDecoration(
                ResourceUtils.dpToPx(15.0F),
                ResourceUtils.dpToPx(15.0F),
                ResourceUtils.dpToPx(20.0F));
        mRecyleview.addItemDecoration(decoration);
        mRecyleview.setAdapter(adapter);
        loading.setStatus(Loading.Status.START);
        // 101 marks the first load, which onDataLoaded also uses to decide whether to report
        // exposure.
        presenter.loadPage(userId, 101);
        mRecyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only when scrolling stops avoids a report on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
    }

    public void trackVisibleItems() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        int[] range = findVisiblePositions(layoutManager);
        if (range == null) {
            return;
        }
        // Reports only when the list has videos. The range is passed unchanged, since subtracting
        // 0 does nothing. For example, with positions 2 to 5 visible, it calls
        // reportExposure(videos, 2, 5, userId).
        if (adapter != null && adapter.getVideos() != null && adapter.getVideos().size() > 0) {
            ExposureReporter.reportExposure(adapter.getVideos(),
                    range[0], range[1] - 0, userId);
        }
    }

    /**
     * Returns null only when the manager or adapter is null; otherwise it returns the first and
     * last visible adapter positions.
     */
    private int[] findVisiblePositions(GridLayoutManager manager) {
        if (manager == null || adapter == null) {
            return null;
        }
        int[] result = new int[2];
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        result[0] = first;
        result[1] = last;
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(SelfVideoDel videoDel) {
        int postion = videoDel.mVideoPos;
        long id = videoDel.mVideoId;
        // The position comes from the event and may no longer fit the list, so it is checked
        // against the current size first.
        if (adapter == null || adapter.getVideos() == null || adapter.getVideos().size() <= postion) {
            return;
        }
        VideoData data = adapter.getVideos().get(postion);
        // Removes the video only when it belongs to the current user and its id still matches, so
        // a shifted list does not lose the wrong item.
        if (data != null && ShortVideoHelper.isCurrentUser(data.getUserId())) {
            if (data.getId() == id) {
                adapter.removeVideo(postion);
            }
        }
        // When the list is empty after a deletion, the no-data state is shown.
        if (adapter.getVideoCount() == 0) {
            setLoadingState(3);
        }
    }

    // 1: loaded, 2: load failed, 3: no data
    public void setLoadingState(int state) {
        if (loading == null) {
            return;
        }
        if (state == 1) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (state == 2) {
            // A failure shows the error overlay only when there is nothing to show; loaded videos
            // stay visible otherwise.
            if (adapter.getVideoCount() <= 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (state == 3) {
            // For no data, load-more is turned off and the list cleared. The owner's own profile
            // gets an action text and other users get a no-data message.
            mYcRefreshLayout.setEnableLoadmore(false);
            if (ShortVideoHelper.isCurrentUser(Integer.parseInt(userId))) {
                if (adapter != null) {
                    adapter.clearVideos();
                    adapter.notifyDataSetChanged();
                }
                loading.setStatus(Loading.Status.EMPTY, "", "去发布");
            } else {
                if (adapter != null) {
                    adapter.clearVideos();
                    adapter.notifyDataSetChanged();
                }
                loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        }
    }

    public void refreshVideos() {
        // Uses the presenter without a null check, so it must not be called before onViewCreated.
        presenter.loadPage(userId, 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored first. trackVisibleItems returns early while layoutManager is null,
        // so a hint that arrives before the view exists only records the flag.
        visibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackVisibleItems();
        }
    }

    @Override
    public void onDataLoaded(Object datas, int isRef, int maxNum) {
        // Unchecked cast: the presenter must deliver a List<VideoData>.
        List<VideoData> videos = (List<VideoData>) datas;
        mYcRefreshLayout.finishLoadmore();
        // The overlay is hidden on every delivery, even when the page is empty.
        setLoadingState(1);
        if (maxNum == 1 || maxNum == 101) {
            adapter.clearVideos();
        }
        // A page shorter than PAGE_SIZE is taken as the last one. Both branches append; only the
        // load-more finished flag differs. For example, if PAGE_SIZE were 20 and 7 videos came
        // back, load-more would be marked finished.
        if (videos.size() < ListConfig.PAGE_SIZE) {
            adapter.addVideos(videos); //小于每页size表示加载完成
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            adapter.addVideos(videos);
            mYcRefreshLayout.setLoadmoreFinished(false);
        }
        if (maxNum == 101 && visibleToUser && mRecyleview != null) {
            // Posting with 0 delay defers reading the visible positions until work already queued,
            // such as laying out the new items, has run.
            mRecyleview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trackVisibleItems();
                }
            }, 0);
        }
    }

    @Override
    public void onLoadResult(int resultCode) {
        ShortVideoHelper.checkLogin();
        // 2 means failure, 3 means no data, and any other code counts as success.
        if (resultCode == 2) {
            setLoadingState(2);
        } else if (resultCode == 3) {
            setLoadingState(3);
        } else {
            setLoadingState(1);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean isAttachedToActivity() {
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a network, it stops the load-more animation, hides the overlay and shows a toast
        // without sending a request.
        if (!NetworkUtils.isNetworkAvailable()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.showToast("没有网络连接");
            return;
        }
        if (presenter != null) {
            presenter.loadMore(userId);
        }
    }
}
