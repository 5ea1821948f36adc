package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseDetailActivity;
import java.util.ArrayList;

public class TrackJsonParser {
    public static void clearDraft(CarPublishAppraiseDetailActivity carPublishAppraiseDetailActivity) {
    }

    public static ArrayList<CarModelTrackBeen> parse(String text) {
        return null;
    }

    public static void saveDraft(CarPublishAppraiseDetailActivity carPublishAppraiseDetailActivity, KobeiDraftbean kobeiDraftbean) {
    }
}
