/*
 * Drives the recommended short-video list from VideoDataSource. The first page may be answered
 * twice, cached then remote; later pages are fetched by number, and the hot topics row is loaded
 * separately. Every subscription goes to the inherited add. pageNum tracks the last page shown.
 * Location comes from the call's arguments, falling back to the strings stored by setLocation.
 * Each result callback checks isViewAdded before touching the view.
 */
package mvp;

import android.text.TextUtils;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;

import java.util.ArrayList;
import java.util.List;

import core.CacheCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The recommended short videos: the first page (the kept answer first, then the server's), later
 * pages, and the hot topics above the list.
 */
public class RecommendPresenter extends DisposableHolder {
    static final int PAGE_SIZE = 10;

    private final RecommendView.ViewCallback view;
    private final VideoDataSource dataSource = new VideoDataSource();
    /**
     * Set to 1 by each remote first page. It is raised only when a later page has items.
     */
    private int pageNum = 1;
    /**
     * Stops overlapping load-more requests. It is cleared in both the result and error handlers.
     */
    private boolean loadingMore;
    /**
     * Stored as text and parsed only when a call passes 0.
     */
    private String latitude;
    private String longitude;

    public RecommendPresenter(RecommendView.ViewCallback view) {
        this.view = view;
    }

    /** Starts the page: the view shows its loading state and asks for the videos. */
    public void loadVideos() {
        // Only switches the view to loading; no request is made here.
        if (view.isViewAdded()) {
            view.showLoading();
        }
    }

    public void setLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Null, empty or non-numeric text gives the fallback. For example "abc" gives 0 and "39.9"
     * gives 39.9f.
     */
    private static float number(String text, float fallback) {
        try {
            return TextUtils.isEmpty(text) ? fallback : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The first page again. */
    public void refreshVideos(float lat, float lng, String cityId) {
        // A caller's 0 counts as no location. With lat 0 and a stored "31.2", 31.2 is used.
        float useLat = lat != 0 ? lat : number(latitude, 0);
        float useLng = lng != 0 ? lng : number(longitude, 0);
        // Page 1 is requested with longitude before latitude.
        dataSource.getRecommendVideoListWithCache(1, useLng, useLat, null,
                new CacheCallback<CacheResult<HttpResult<VideoDataWithOperation>>>() {
                    // Per-refresh flag, set once the remote answer has arrived.
                    private boolean remoteSeen;

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void handleSuccess(CacheResult<HttpResult<VideoDataWithOperation>> result) {
                        if (!view.isViewAdded() || result == null || result.getData() == null) {
                            return;
                        }
                        HttpResult<VideoDataWithOperation> answer = result.getData();
                        // Any source other than Remote counts as cached.
                        boolean cached = result.getFrom() != ResultFrom.Remote;
                        // Failed answers or answers without data are dropped here. handleComplete
                        // deals with an empty screen.
                        if (!answer.isSuccess() || answer.data == null) {
                            return;
                        }
                        // Example: a cached answer comes first and is shown with cached true; the
                        // remote answer then replaces it and resets pageNum to 1. If the remote
                        // answer comes first, a later cached answer returns early.
                        if (!cached) {
                            remoteSeen = true;
                            pageNum = 1;
                        } else if (remoteSeen) {
                            return;
                        }
                        view.onVideoListLoaded(answer.data, cached);
                        // hasMore is whether this page had items.
                        view.onLoadMoreComplete(!answer.data.getList().isEmpty());
                        view.onLoadResult(false);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (!view.isViewAdded()) {
                            return;
                        }
                        // On error the refresh ends, and the error state is shown only when
                        // nothing is listed.
                        view.onRefreshFinished();
                        if (view.isListEmpty()) {
                            view.onLoadResult(true);
                        }
                    }

                    @Override
                    public void handleComplete() {
                        if (view.isViewAdded()) {
                            view.onRefreshFinished();
                            // Shows the error state when the stream ends with no remote answer and
                            // nothing on screen, for example when only a failed cached answer
                            // came.
                            if (!remoteSeen && view.isListEmpty()) {
                                view.onLoadResult(true);
                            }
                        }
                    }
                });
    }

    /** The next page. */
    public void loadMoreVideos(float lat, float lng, String cityId) {
        // A call while a request is in flight returns at once and is not queued.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // next is computed once and used for both the request and pageNum. pageNum changes only
        // for a non-empty page, so an empty page is asked for again with the same number.
        final int next = pageNum + 1;
        float useLat = lat != 0 ? lat : number(latitude, 0);
        float useLng = lng != 0 ? lng : number(longitude, 0);
        add(dataSource.getRecommendVideoList(next, useLng, useLat, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cleared before the view check, so a detached view cannot block later loads.
                    loadingMore = false;
                    if (!view.isViewAdded()) {
                        return;
                    }
                    if (result == null || !result.isSuccess() || result.data == null) {
                        // A failed answer ends load-more without changing pageNum.
                        view.onLoadMoreFinished();
                        return;
                    }
                    // An empty page gives onLoadMoreComplete(false) and leaves pageNum unchanged.
                    boolean more = !result.data.getList().isEmpty();
                    if (more) {
                        pageNum = next;
                        view.onVideoListAppended(result.data, next);
                    }
                    view.onLoadMoreComplete(more);
                }, error -> {
                    loadingMore = false;
                    if (view.isViewAdded()) {
                        view.onLoadMoreFinished();
                    }
                }));
    }

    /** The hot topics above the list (hidden when there are none). */
    public void loadHotTopics() {
        add(dataSource.getHotTopics()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!view.isViewAdded()) {
                        return;
                    }
                    // Flattens every topic's items into one list, skipping topics whose list is
                    // null.
                    List<HotTopic.Item> items = new ArrayList<>();
                    if (result != null && result.isSuccess() && result.data != null) {
                        for (HotTopic topic : result.data) {
                            if (topic.list != null) {
                                items.addAll(topic.list);
                            }
                        }
                    }
                    // No items, or a failed or missing result, hides the row.
                    if (items.isEmpty()) {
                        view.hideTopics();
                    } else {
                        view.onHotTopicsLoaded(items);
                    }
                }, error -> {
                    if (view.isViewAdded()) {
                        view.hideTopics();
                    }
                }));
    }
}
