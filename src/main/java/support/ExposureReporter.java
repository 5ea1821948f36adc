/*
 * Records statistics events as text lines: record() logs each line and keeps it in a bounded
 * in-memory list that recent() copies out. Every report method funnels into record() with an event
 * name and its arguments. reportVisibleVideos also marks list positions in the shared
 * exposedPositions array, so each position is recorded once.
 */
package support;

import android.util.Log;
import android.util.SparseBooleanArray;

import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.shortvideo.database.model.VideoData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The short-video pages' statistics: which videos were seen, clicked, played and how far. The
 * reports are kept in memory (recent()) and logged; this app sends them nowhere else.
 */
public final class ExposureReporter {
    private static final String TAG = "ShortVideoStats";
    /**
     * At most 200 lines are kept; when a 201st arrives the oldest, at index 0, is dropped, leaving
     * 200.
     */
    private static final int KEEP = 200;
    private static final List<String> RECENT = Collections.synchronizedList(new ArrayList<String>());

    /** List positions already reported as seen (recommended list). */
    public static final SparseBooleanArray exposedPositions = new SparseBooleanArray();

    private ExposureReporter() {
    }

    /**
     * Called by every report method; the line is logged at debug level before it is stored.
     */
    private static void record(String event, Object... args) {
        // deepToString prints the argument array, nested arrays included; with no arguments the
        // line ends in [], as in "userPage []".
        String line = event + " " + Arrays.deepToString(args);
        Log.d(TAG, line);
        RECENT.add(line);
        if (RECENT.size() > KEEP) {
            RECENT.remove(0);
        }
    }

    /** The latest reports, oldest first. */
    public static List<String> recent() {
        // A copy, so callers get a snapshot and cannot change the kept lines.
        return new ArrayList<>(RECENT);
    }

    public static StaticsInfo buildShareStatistics(VideoData data) {
        // A null video gives an empty id and an empty title.
        return new StaticsInfo(data == null ? "" : String.valueOf(data.getId()), data == null ? "" : data.getTitle());
    }

    public static void reportPlay(VideoData data, long videoId, int videoType, String carModelId, boolean repeat) {
        record("play", videoId, videoType, carModelId, repeat);
    }

    public static void reportProgress(VideoData data, int percent, int duration) {
        // A null video is recorded with id 0.
        record("progress", data == null ? 0 : data.getId(), percent, duration);
    }

    /** Videos from..to of a list were seen. */
    public static void reportExposure(List<VideoData> videos, int from, int to, String owner) {
        record("exposure", from, to, owner);
    }

    public static void reportVisibleVideos(int page, List<VideoData> videos, int from, int to) {
        // from is clamped to 0, to is inclusive, and the loop also stops at the end of the list.
        // Example: from -1 and to 3 with two videos check positions 0 and 1.
        for (int i = Math.max(0, from); videos != null && i <= to && i < videos.size(); i++) {
            // Positions are the keys, not video ids, and exposedPositions is static, so a position
            // already marked is skipped on every later call, whatever video then sits there.
            if (!exposedPositions.get(i)) {
                exposedPositions.put(i, true);
                record("exposure", videos.get(i).getId());
            }
        }
    }

    public static void reportExposure(Object... args) {
        record("exposure", args);
    }

    public static void report(Object... args) {
        record("report", args);
    }

    public static void reportClick(Object... args) {
        record("click", args);
    }

    public static void reportClickEvent(Object... args) {
        record("click", args);
    }

    public static void reportVideoClick(int position, VideoData video) {
        record("videoClick", position, video == null ? 0 : video.getId());
    }

    public static void reportItemClick(VideoData video) {
        record("itemClick", video == null ? 0 : video.getId());
    }

    public static void reportCarClick(VideoData video) {
        // A null video is recorded with an empty model id.
        record("carClick", video == null ? "" : video.getModelId());
    }

    public static void reportAdClick(Object... args) {
        record("adClick", args);
    }

    public static void reportModelClick(Object... args) {
        record("modelClick", args);
    }

    public static void reportCarTitleClick(Object... args) {
        record("carTitleClick", args);
    }

    public static void reportTopicClick(Object... args) {
        record("topicClick", args);
    }

    public static void reportPhoneClick(Object... args) {
        record("phoneClick", args);
    }

    public static void reportPhoneCall(Object... args) {
        record("phoneCall", args);
    }

    public static void reportAskPriceClick(Object... args) {
        record("askPriceClick", args);
    }

    public static void reportDescExpand(Object... args) {
        record("descExpand", args);
    }

    public static void reportPraiseAnim(Object... args) {
        record("praise", args);
    }

    public static void reportDownload(Object... args) {
        record("download", args);
    }

    public static void reportMore(Object... args) {
        record("more", args);
    }

    public static void reportLoadMore(Object... args) {
        record("loadMore", args);
    }

    public static void reportRetry(Object... args) {
        record("retry", args);
    }

    public static void reportCancel(Object... args) {
        record("cancel", args);
    }

    /** The author page asked for by a tap was shown. */
    public static void reportPending() {
        record("userPage");
    }

    public static void onPageVisible(Object... args) {
        record("pageVisible", args);
    }
}
