/*
 * Drives the detail page by calling back into the view. init reads the source key and page number
 * from VideoDetailConfig, prepare may raise the no-Wi-Fi tip, and requestData shows the preset
 * list or falls back to loadMore, which fetches later pages through nextPage. The fields from,
 * pageNum, loading and noMore are shared between these calls, so init should run before
 * requestData and loadMore. Each request is added to the inherited disposable holder, and results
 * that reach the view first check view.isAttached.
 */
package support;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.WifiTipManager;
import com.ralvadex.shortvideo.ShortVideoGlobals;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.finals.PlayerFlags;
import com.ralvadex.shortvideo.finals.VideoApiPaths;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailCallbacks;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import carmodel.presenter.UserPrefs;
import common.PlayStateListener;
import common.PreferenceHelper;
import core.VideoApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.DisposableHolder;
import personalvideo.ListConfig;

/**
 * The short-video detail page's presenter: the videos VideoDetailConfig names (and more pages from
 * the same source), the car window, the first-time guide, the no-Wi-Fi tip (playback waits while
 * it shows), and how far each video was watched.
 */
public class VideoDetailPresenter extends DisposableHolder implements PlayStateListener {
    /**
     * Preference keys; each guide shows while its stored flag is still true, and a missing flag
     * counts as true.
     */
    static final String GUIDE_UP = "shortvideo_key_video_show_up_slide_gesture";
    static final String GUIDE_LEFT = "shortvideo_key_video_show_left_slide_gesture";

    private final VideoDetailCallbacks.VideoDetailListener view;
    private final VideoDataSource dataSource = new VideoDataSource();
    private final VideoApi api = RetrofitProvider.createService(VideoApi.class);
    /**
     * The source key, with "1" as the fallback when the config gives none; pageNum is the last
     * page already loaded, so loadMore asks for pageNum + 1.
     */
    private String from = "1";
    private int pageNum = 1;
    private String latitude;
    private String longitude;
    private boolean tipShowing;
    /**
     * loading blocks overlapping loadMore calls; noMore stops further paging until init resets it.
     */
    private boolean loading;
    private boolean noMore;

    public VideoDetailPresenter(VideoDetailCallbacks.VideoDetailListener view) {
        this.view = view;
    }

    /** Reads where the page's videos come from. */
    public void init() {
        VideoDetailConfig config = VideoDetailConfig.getInstance();
        from = config.getFrom() == null ? "1" : config.getFrom();
        // Clamped so a zero or negative config value still counts as page 1, making the first
        // loadMore ask for at least page 2.
        pageNum = Math.max(1, config.getPageNum());
        noMore = false;
    }

    /** The page is about to load: the no-Wi-Fi tip comes first when the network is mobile. */
    public void prepare() {
        // All four must hold: a network is up, it is not Wi-Fi, the tip manager wants the tip, and
        // the user has not already chosen to keep playing without Wi-Fi; tipShowing then makes
        // isPlaybackBlocked true until onTipShowing clears it.
        if (NetworkUtils.isNetworkAvailable() && !NetworkUtils.isWifiConnected()
                && WifiTipManager.getInstance().isNeedShowTip() && !PlayerFlags.continuePlayWithoutWifi) {
            tipShowing = true;
            view.showWifiTip();
        }
    }

    public void setLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The videos the opening page gave, at the one chosen. */
    public void requestData() {
        VideoDetailConfig config = VideoDetailConfig.getInstance();
        List<VideoData> videos = config.getVideos();
        // With no preset videos, the page starts from the server's next page instead.
        if (videos.isEmpty()) {
            loadMore();
            return;
        }
        // Clamps the chosen position into the list: position 7 with 5 videos gives index 4, and -1
        // gives 0.
        int index = Math.max(0, Math.min(config.getPosition(), videos.size() - 1));
        view.onVideoListLoaded(true, videos, index);
        // Both flags default to true, so a first-time user sees both guides.
        boolean upGuide = PreferenceHelper.getBoolean(GUIDE_UP, true);
        boolean leftGuide = PreferenceHelper.getBoolean(GUIDE_LEFT, true);
        if (upGuide || leftGuide) {
            view.showGuide(upGuide, leftGuide);
        }
    }

    /** The car window of the page. */
    public void requestConfig() {
        // Failures are ignored; the alert is applied only for a successful, non-empty result while
        // the view is still attached.
        add(onMain(api.getDetailConfig(VideoApiPaths.DETAIL_CONFIG)).subscribe(result -> {
            if (view.isAttached() && result != null && result.isSuccess() && result.data != null) {
                view.applyVideoAlert(result.data);
            }
        }, error -> {
        }));
    }

    /** The next page of videos from the page's source. */
    public void loadMore() {
        // Only one page request at a time; a call while one is pending does nothing.
        if (loading) {
            return;
        }
        // && binds tighter than ||, so paging stops either when noMore is set or when the page
        // holds a single video from source "101".
        if (noMore || VideoDetailConfig.getInstance().isSingleVideo() && "101".equals(from)) {
            view.finishLoadMore(true);
            return;
        }
        loading = true;
        // pageNum is committed only after success, so a failed request retries the same page next
        // time.
        final int next = pageNum + 1;
        add(onMain(nextPage(next)).subscribe(result -> {
            // Cleared before the attach check, so paging is not stuck if the view detached
            // meanwhile.
            loading = false;
            if (!view.isAttached()) {
                return;
            }
            if (result == null || !result.isSuccess() || result.data == null) {
                view.finishLoadMore(false);
                view.onLoadError();
                return;
            }
            pageNum = next;
            List<VideoData> videos = new ArrayList<>();
            // Only plain video items that are not ads reach the view, but the raw list size still
            // decides noMore below.
            for (VideoData data : result.data.getList()) {
                if (data.getType() == VideoData.Type.VIDEO.ordinal() && !data.isAd()) {
                    videos.add(data);
                }
            }
            // Paging ends on an empty page, or on a short page (fewer than PAGE_SIZE items) for
            // any source other than "1" and "2", which keep paging until a page comes back empty;
            // with a PAGE_SIZE of 10, for example, 8 items from source "3" end paging, while the
            // same 8 from "1" do not.
            noMore = result.data.getList().size() < ListConfig.PAGE_SIZE && !"2".equals(from) && !"1".equals(from)
                    || result.data.getList().isEmpty();
            // false and -1 mark these as appended items with no position to jump to.
            view.onVideoListLoaded(false, videos, -1);
            view.finishLoadMore(noMore);
        }, error -> {
            // Errors reset loading and report a failed load, leaving pageNum and noMore unchanged.
            loading = false;
            if (view.isAttached()) {
                view.finishLoadMore(false);
                view.onLoadError();
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private Observable<HttpResult<? extends VideoList>> nextPage(int page) {
        VideoDetailConfig config = VideoDetailConfig.getInstance();
        // Source "71" with a serial id pages that serial's videos, source "3" pages one user's
        // videos, and anything else pages recommendations with the optional location.
        if ("71".equals(from) && !TextUtils.isEmpty(config.getSerialId())) {
            return (Observable) api.getSerialVideos(VideoApiPaths.SERIAL_VIDEOS, params("serialId", config.getSerialId(), page));
        }
        if ("3".equals(from)) {
            String owner = config.getOwnerId();
            if (TextUtils.isEmpty(owner)) {
                // Without a configured owner, the author of the video on screen is used.
                owner = String.valueOf(view.getCurrentVideoUserId());
            }
            return (Observable) api.postVideoList(VideoApiPaths.VIDEO_LIST, params("userId", owner, page));
        }
        // No extra key here, so params fills userId with the signed-in user.
        Map<String, Object> params = params(null, null, page);
        if (!TextUtils.isEmpty(latitude)) {
            params.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            params.put("lng", longitude);
        }
        return (Observable) api.getWithParams(VideoApiPaths.RECOMMEND_VIDEOS, params);
    }

    /**
     * Builds the shared paging map; a userId passed as the key is kept, otherwise the signed-in
     * user's id is added, so every map carries userId.
     */
    private static Map<String, Object> params(String key, String value, int page) {
        Map<String, Object> params = new HashMap<>();
        if (key != null) {
            params.put(key, value);
        }
        params.put("pageNum", page);
        params.put("pageSize", ListConfig.PAGE_SIZE);
        params.put("userId", params.containsKey("userId") ? params.get("userId") : String.valueOf(UserPrefs.getUserId()));
        return params;
    }

    /** A new video is on screen. */
    public void onVideoChanged(int videoType) {
    }

    /** Playback waits while the no-Wi-Fi tip is up. */
    public boolean isPlaybackBlocked() {
        return tipShowing;
    }

    @Override
    public void onTipShowing(boolean showing) {
        // The view reports the tip's visibility here, which unblocks playback once the tip closes.
        tipShowing = showing;
    }

    /** Keeps how far (seconds) the signed-in user watched a video. */
    public void saveProgress(VideoData video, long seconds) {
        // Skipped for a missing video, an id of 0, or no signed-in user (an id that is not
        // positive).
        if (video == null || video.getId() == 0 || UserPrefs.getUserId() <= 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", video.getId());
        params.put("userId", String.valueOf(UserPrefs.getUserId()));
        params.put("seconds", seconds);
        // Fire-and-forget on the io scheduler with results and errors dropped; it is still added
        // to the holder like the other requests.
        add(api.post(VideoApiPaths.PROGRESS, params).subscribeOn(Schedulers.io()).subscribe(result -> {
        }, error -> {
        }));
    }

    /**
     * Runs the request on io and delivers results on the Android main thread, so callbacks can
     * touch views.
     */
    private static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
