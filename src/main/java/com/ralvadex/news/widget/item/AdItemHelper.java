package com.ralvadex.news.widget.item;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import common.BackPressHandler;
import exposure.AdReporter;

/**
 * A video ad of a list row plays in the row's video area (parent) through the shared list player,
 * with the ad's flag (no speed change, no casting); the ad's show is reported once it starts.
 */
public final class AdItemHelper {

    private AdItemHelper() {
    }

    /** host: the page that plays it (a fragment or activity); position: the row's place. */
    public static void bindAd(Object host, AdBean ad, ViewGroup parent, int position) {
        if (ad == null || parent == null || TextUtils.isEmpty(ad.getVideoUrl())) {
            return;
        }
        YCPlayerModel model = new YCPlayerModel();
        model.videoURL = ad.getVideoUrl();
        model.isAdVideo = true;
        model.canAirPlay = false;
        BackPressHandler.getInstance().play(parent, model, position, null);
        AdReporter.getInstance().reportShow(ad);
    }

    public static void show(Object host, AdBean ad, ViewGroup parent, int position) {
        bindAd(host, ad, parent, position);
    }
}
