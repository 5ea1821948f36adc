/*
 * Most actions send one request on the io scheduler and report back on the main thread to the
 * ActionCallback, skipping the callback once isActive is false. Requests are collected in the
 * inherited disposable holder that release disposes. The praisesSent counter links praise and
 * loadVideoDetail: a detail requested before a later like is dropped, so its stale counts cannot
 * overwrite that like's result. Share pictures are answered at once from the cover address, and
 * download streams the file itself with OkHttp, reporting progress and the saved path to a
 * DownloadListener.
 */
package support;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.VideoDataSource2;
import com.ralvadex.shortvideo.finals.VideoApiPaths;
import com.ralvadex.shortvideo.model.ReportContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.RetrofitProvider;
import carmodel.presenter.UserPrefs;
import core.VideoApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.DisposableHolder;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One video's actions for the controls over it: its fresh counts, like, follow its author, delete
 * (own video), report, count a share, the share picture, and saving the video to the phone.
 */
public class VideoPresenter extends DisposableHolder {
    private final VideoCallbacks.ActionCallback view;
    private final VideoApi api = RetrofitProvider.createService(VideoApi.class);

    public VideoPresenter(VideoCallbacks.ActionCallback view) {
        this.view = view;
    }

    /**
     * The signed-in user's id as a string, read fresh on each call.
     */
    private static String userId() {
        return String.valueOf(UserPrefs.getUserId());
    }

    /**
     * io for the work and the main thread for the results, so callbacks can update the controls.
     */
    private static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Likes sent so far: a detail asked for before the last like no longer holds its count. */
    private int praisesSent;

    /** The video's counts and the user's state, fresh from the server. */
    public void loadVideoDetail(long videoId) {
        // Id 0 is treated as no video, and nothing is fetched.
        if (videoId == 0) {
            return;
        }
        // Snapshot of the counter: if praise runs before the reply arrives, the reply's counts
        // predate that like and are discarded; for example, before is 3, a like makes the counter
        // 4, and the reply then sees 4 != 3 and is ignored.
        final int praisesBefore = praisesSent;
        add(onMain(new VideoDataSource2().getVideoById(videoId)).subscribe(result -> {
            if (view.isActive() && result != null && result.isSuccess() && praisesSent == praisesBefore) {
                view.setVideoDetail(result.data);
            }
        }, error -> {
        }));
    }

    /** Likes (praise 1) or unlikes (0) a video. */
    public void praise(long videoId, final int praise, String authorId) {
        // Incremented before sending, so any detail already in flight is invalidated even if this
        // like fails.
        praisesSent++;
        add(onMain(api.praise(VideoApiPaths.PRAISE, videoId, userId(), praise)).subscribe(result -> {
            // praise is passed back as the praiseRet the callback expects (1 liked, 0 not);
            // failures report nothing.
            if (view.isActive() && result != null && result.isSuccess() && result.data != null) {
                view.onPraiseResult(result.data, praise);
            }
        }, error -> {
        }));
    }

    /** Follows (or stops following) a video's author. */
    public void follow(int authorId, final boolean follow) {
        Map<String, Object> params = new HashMap<>();
        params.put("friendId", String.valueOf(authorId));
        params.put("userId", userId());
        // type 1 follows and 0 unfollows.
        params.put("type", follow ? 1 : 0);
        add(onMain(api.post(VideoApiPaths.FOLLOW, params)).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            // While the view is active, the follow button is re-enabled on every outcome, but the
            // follow state changes only on success.
            view.enableFollow();
            if (result != null && result.isSuccess()) {
                view.onFollowSuccess(follow ? 1 : 0);
            }
        }, error -> {
            if (view.isActive()) {
                view.enableFollow();
            }
        }));
    }

    /** Deletes the user's own video. */
    public void deleteVideo(final long videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("userId", userId());
        add(onMain(api.post(VideoApiPaths.DELETE, params)).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            if (result != null && result.isSuccess()) {
                // Position 0 is passed because this method does not know the video's place in the
                // list.
                view.onDeleteSuccess(true, videoId, 0);
            } else {
                // A null or unsuccessful reply counts as a failure, just like a network error.
                view.onDeleteFailed(videoId, 0);
            }
        }, error -> {
            if (view.isActive()) {
                view.onDeleteFailed(videoId, 0);
            }
        }));
    }

    /** Reports a video for a reason. */
    public void report(VideoData video, ReportContent.Type reason) {
        if (video == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", video.getId());
        params.put("userId", userId());
        // A missing reason is sent as an empty string, otherwise as the enum constant's name.
        params.put("reason", reason == null ? "" : reason.name());
        add(onMain(api.post(VideoApiPaths.REPORT, params)).subscribe(result -> {
        }, error -> {
        }));
    }

    /** Counts a share of a video. */
    public void reportShare(long videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("userId", userId());
        // Results are ignored, so the share count is best effort.
        add(onMain(api.post(VideoApiPaths.SHARE, params)).subscribe(result -> {
        }, error -> {
        }));
    }

    /** The picture shared to WeChat Moments: the video's cover. */
    public void createMomentShareImage(String tag, String videoId, String image, String title, long duration,
                                       long createTime, String modelId, int userType) {
        // Only the tag and cover address matter here; both share kinds go through the same
        // shareImage.
        shareImage(tag, image);
    }

    /** The picture shared to a WeChat friend: the video's cover. */
    public void createFriendShareImage(String tag, String videoId, String image) {
        shareImage(tag, image);
    }

    /**
     * No picture is generated: the cover address is handed back synchronously, and an empty one
     * reports a share error under the same tag.
     */
    private void shareImage(String tag, String image) {
        if (TextUtils.isEmpty(image)) {
            view.onShareError(tag);
        } else {
            view.onShareImage(tag, image);
        }
    }

    /** Saves the video to the phone's movies folder (progress in percent). */
    public void download(final String url, final DownloadListener listener) {
        // Needs both an address and a listener; without a listener nothing is reported at all.
        if (TextUtils.isEmpty(url) || listener == null) {
            if (listener != null) {
                listener.onDownloadFailed("没有视频地址");
            }
            return;
        }
        // Called on the caller's thread before the background work starts.
        listener.onDownloadStart();
        add(Observable.<Object>create(emitter -> {
            Context context = LibCommonConfig.getApplication();
            // Prefers the app's external movies folder and falls back to a movies folder in
            // internal storage when external storage is unavailable.
            File dir = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null && context != null) {
                dir = new File(context.getFilesDir(), "movies");
            }
            // Fails if no folder could be found or created; the exception ends the stream and
            // reaches onDownloadFailed with its message.
            if (dir == null || !dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("无法保存视频");
            }
            // The file name is the last path segment, so ".../a/clip.mp4" gives clip.mp4, while a
            // query string or a trailing slash gives a timestamped name.
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty() || name.contains("?")) {
                name = "video_" + System.currentTimeMillis() + ".mp4";
            }
            File file = new File(dir, name);
            // A blocking call, which is fine because the whole block runs on the io scheduler;
            // try-with-resources closes the response.
            try (Response response = HttpClientManager.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("下载失败");
                }
                // contentLength is -1 when the server does not say, in which case progress stays 0
                // until the path is emitted.
                long total = response.body().contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Whole percent of the bytes so far, computed in long: 4,096,000 of
                        // 8,192,000 bytes gives 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changed percentages are emitted, so the listener gets at most about
                        // 101 progress events instead of one per buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(percent);
                        }
                    }
                }
            }
            // The stream mixes Integer progress with the final String path, and the subscriber
            // tells them apart by type.
            emitter.onNext(file.getAbsolutePath());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(step -> {
            if (step instanceof Integer) {
                listener.onDownloadProgress((Integer) step);
            } else {
                listener.onDownloadSuccess((String) step);
            }
        }, error -> listener.onDownloadFailed(error.getMessage())));
    }

    /**
     * Disposes the holder that every request above was added to; call it when the controls go
     * away.
     */
    public void release() {
        dispose();
    }
}
