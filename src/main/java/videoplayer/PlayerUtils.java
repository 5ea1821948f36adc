package videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The list player's helpers: screen orientation, the quality the reader picked (kept on the
 * device), and the play address of a video id for a quality.
 */
public final class PlayerUtils {

    private static final String PREFS = "list_player";
    private static final String KEY_QUALITY = "quality_name";
    private static final String KEY_LOCAL = "use_local_quality";

    /** Play addresses by video id and quality name, as the player learnt them. */
    private static final Map<String, Map<String, String>> URLS = new HashMap<>();

    private PlayerUtils() {
    }

    /** 1 landscape, 2 portrait. */
    public static void switchOrientation(Context context, int orientation) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation == 1
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether the picked quality is kept on the device (otherwise for the session only). */
    public static boolean useLocalQuality(Context context) {
        return context != null && prefs(context).getBoolean(KEY_LOCAL, false);
    }

    public static void setUseLocalQuality(Context context, boolean local) {
        prefs(context).edit().putBoolean(KEY_LOCAL, local).apply();
    }

    public static void saveQualityName(Context context, String name) {
        prefs(context).edit().putString(KEY_QUALITY, name).apply();
    }

    public static String getQualityName(Context context) {
        return prefs(context).getString(KEY_QUALITY, "");
    }

    /** Remembers the address of a video in one quality ("" for the default one). */
    public static void putUrl(String videoId, String quality, String url) {
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> byQuality = URLS.get(videoId);
        if (byQuality == null) {
            byQuality = new HashMap<>();
            URLS.put(videoId, byQuality);
        }
        byQuality.put(quality == null ? "" : quality, url);
    }

    public static String getUrlByQuality(String videoId, String quality) {
        Map<String, String> byQuality = videoId == null ? null : URLS.get(videoId);
        if (byQuality == null) {
            return "";
        }
        String url = byQuality.get(quality);
        return url != null ? url : getDefaultUrl(videoId);
    }

    public static String getDefaultUrl(String videoId) {
        Map<String, String> byQuality = videoId == null ? null : URLS.get(videoId);
        if (byQuality == null) {
            return "";
        }
        String url = byQuality.get("");
        return url == null ? "" : url;
    }

    public static String getLocalDefaultUrl(String videoId) {
        return getDefaultUrl(videoId);
    }
}
