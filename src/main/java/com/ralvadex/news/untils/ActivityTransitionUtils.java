package com.ralvadex.news.untils;

import android.app.Activity;

import com.ralvadex.news.R;

/**
 * Page transitions of the news pages: a page opened from the home page's floor or publish button
 * fades in.
 */
public final class ActivityTransitionUtils {

    private ActivityTransitionUtils() {
    }

    public static void applyTransition(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.news_fade_in, R.anim.news_fade_out);
        }
    }

    public static void applyEnterTransition(Activity activity) {
        applyTransition(activity);
    }
}
