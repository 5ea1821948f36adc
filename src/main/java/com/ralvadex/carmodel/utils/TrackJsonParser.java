/*
 * Each method passes its arguments to CarModelTrackStorage unchanged. parse turns stored track
 * text into a list of track entries, and the publish-review page saves or clears its review draft
 * through the other two methods.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseDetailActivity;

import java.util.ArrayList;

/**
 * The stored browsing track and review draft, read and written through CarModelTrackStorage.
 */
public class TrackJsonParser {

    public static ArrayList<CarModelTrackBeen> parse(String text) {
        return CarModelTrackStorage.parseTrackList(text);
    }

    public static void saveDraft(CarPublishAppraiseDetailActivity activity, KobeiDraftbean draft) {
        CarModelTrackStorage.saveKobeiDraft(activity, draft);
    }

    public static void clearDraft(CarPublishAppraiseDetailActivity activity) {
        CarModelTrackStorage.clearKobeiDraft(activity);
    }
}
