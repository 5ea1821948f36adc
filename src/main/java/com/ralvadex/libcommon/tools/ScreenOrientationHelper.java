package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Turns a video page with the device while enabled: held sideways the page goes landscape, held
 * upright portrait.
 */
public class ScreenOrientationHelper {
    private final Activity activity;
    private final OrientationEventListener listener;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public ScreenOrientationHelper(Activity activity) {
        this.activity = activity;
        this.listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean upright = degrees < 20 || degrees > 340;
                if (sideways && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    ScreenOrientationHelper.this.activity.setRequestedOrientation(
                            degrees > 180 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (upright && orientation != Configuration.ORIENTATION_PORTRAIT) {
                    ScreenOrientationHelper.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
    }

    public void enable() {
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void disable() {
        listener.disable();
    }

    /** The page's orientation now (Configuration.ORIENTATION_*). */
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
    }
}
