package support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.List;

/**
 * Quality choice of the detail player: the quality the user last chose is kept (by its name) and
 * used again for the next video that has it; the screen mode and quality changes are logged.
 */
public final class PlayUtils {
    private static final String TAG = "PlayUtils";
    private static final String PREFS = "videoplayer_detail";
    private static final String KEY_TAG = "quality_tag";
    private static final String KEY_ENABLED = "quality_memory";
    private static final String DEFAULT_QUALITY = "HD";

    private PlayUtils() {
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Whether the default quality (HD) is preferred to the first when nothing was chosen yet. */
    public static boolean isSavedQualityEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true);
    }

    public static String getSavedQualityTag(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TAG, null);
    }

    public static String findQualityUrl(List<VideoQuality> qualities, String tag) {
        if (qualities != null && tag != null) {
            for (VideoQuality quality : qualities) {
                if (quality != null && tag.equalsIgnoreCase(quality.name) && !TextUtils.isEmpty(quality.url)) {
                    return quality.url;
                }
            }
        }
        return null;
    }

    public static String getDefaultQualityUrl(List<VideoQuality> qualities) {
        String url = findQualityUrl(qualities, DEFAULT_QUALITY);
        return url != null ? url : getFirstQualityUrl(qualities);
    }

    public static String getFirstQualityUrl(List<VideoQuality> qualities) {
        if (qualities != null) {
            for (VideoQuality quality : qualities) {
                if (quality != null && !TextUtils.isEmpty(quality.url)) {
                    return quality.url;
                }
            }
        }
        return null;
    }

    /** Keeps the quality the user chose, for the next videos. */
    public static void reportQuality(Context context, String qualityName) {
        if (!TextUtils.isEmpty(qualityName)) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TAG, qualityName).apply();
        }
        Log.d(TAG, "quality " + qualityName);
    }

    /** 1 full screen entered, 2 left. */
    public static void reportScreenMode(Context context, int mode) {
        Log.d(TAG, "screen mode " + mode);
    }
}
