package com.ralvadex.lib.player.ycplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvadex.lib.player.bean.NextVideoInfo;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;

/**
 * The players' settings: the quality the user last chose and background play (kept in
 * preferences), and for this run the play speed, the rate of the detail player and whether list
 * playback continues seamlessly.
 */
public class PlayerConfig {
    private static final String PREFS = "videoplayer_config";
    private static final String KEY_QUALITY = "quality";
    private static final String KEY_LOOP_PLAY = "background_play";
    private static final PlayerConfig INSTANCE = new PlayerConfig();

    private float speedLevel = 1.0f;
    private boolean seamless;
    private boolean rateLocked;
    private boolean rateHidden;
    private NextVideoInfo rateInfo = new NextVideoInfo();
    private String qualityName;

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveQuality(Context context, IVideoQuality quality) {
        if (context != null && quality != null) {
            prefs(context).edit().putString(KEY_QUALITY, quality.getQualitySrcName()).apply();
        }
    }

    /** The source name of the quality last chosen, or null. */
    public String getSavedQuality(Context context) {
        return context == null ? null : prefs(context).getString(KEY_QUALITY, null);
    }

    public boolean isLoopPlay(Context context) {
        return context != null && prefs(context).getBoolean(KEY_LOOP_PLAY, false);
    }

    public void setLoopPlay(Context context, boolean enabled) {
        if (context != null) {
            prefs(context).edit().putBoolean(KEY_LOOP_PLAY, enabled).apply();
        }
    }

    public float getPlaySpeed() {
        return speedLevel;
    }

    public void setSpeedLevel(float speedLevel) {
        this.speedLevel = speedLevel;
    }

    public boolean isSeamless() {
        return seamless;
    }

    public void setSeamless(boolean seamless) {
        this.seamless = seamless;
    }

    public boolean isRateLocked() {
        return rateLocked;
    }

    public void setRateLocked(boolean rateLocked) {
        this.rateLocked = rateLocked;
    }

    public boolean isRateHidden() {
        return rateHidden;
    }

    public NextVideoInfo getRateInfo() {
        return rateInfo;
    }

    /** The rate the detail player plays at from now on. */
    public void setNextVideoInfo(NextVideoInfo info) {
        if (info != null) {
            rateInfo = info;
        }
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }
}
