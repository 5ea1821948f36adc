package com.ralvadex.personalcenter.tools;

import android.app.Activity;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.PersonalCenterApi;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.RetrofitProvider;

/**
 * Loads the kinds of feedback; the callback runs on the main thread (with none when they could not
 * be loaded) while the activity is alive.
 */
public class FeedBackTypeLoader {

    public static void load(final Activity activity, final FeedBackTypeCallback callback) {
        RetrofitProvider.createService(PersonalCenterApi.class).getFeedBackTypes()
                .compose(SchedulerUtils.<HttpResult<List<String>>>applySchedulers())
                .subscribe(result -> {
                    if (!activity.isFinishing()) {
                        callback.onLoaded(result.data == null ? new ArrayList<String>() : result.data);
                    }
                }, error -> {
                    if (!activity.isFinishing()) {
                        callback.onLoaded(new ArrayList<String>());
                    }
                });
    }
}
