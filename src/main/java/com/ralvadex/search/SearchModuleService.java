package com.ralvadex.search;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drarono.router.IModuleService;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

/**
 * The search module's service (ralvadex://draronoApp/search.core): opens the search pages for
 * other modules and hands out the first hot word the search bundle stored.
 */
@ModuleService(value = "ralvadex://draronoApp/search.core")
public class SearchModuleService implements IModuleService {

    @Override
    public void init(Application application) {
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }

    @ServiceMethod(value = "openSearchFastActivity")
    public void openSearchFastActivity(@Parameter(value = "context") Context context) {
        SearchFastTabActivity.start(context, "");
    }

    /**
     * Opens the search page with the word as the search box's hint.
     */
    @ServiceMethod(value = "openSearchWithDefWord")
    public void openSearchWithDefWord(@Parameter(value = "activity") Activity activity,
                                      @Parameter(value = "defSearchWord") String defSearchWord) {
        SearchTabActivity.start(activity, "", defSearchWord, false);
    }

    @ServiceMethod(value = "getFirstLocalHotWord")
    public String getFirstLocalHotWord() {
        return DefaultSearchWords.getDefault();
    }
}
