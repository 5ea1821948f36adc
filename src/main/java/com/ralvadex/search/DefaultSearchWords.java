package com.ralvadex.search;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleStore;

/**
 * The word the search box offers when nothing is typed: the first hot word the search bundle
 * stored at start.
 */
public class DefaultSearchWords {

    private static final String HOT_WORDS_KEY = "search_hot_key";

    public static String getDefault() {
        String joined = BundleStore.getInstance().getString(HOT_WORDS_KEY, "");
        if (TextUtils.isEmpty(joined)) {
            return "";
        }
        return joined.split(",")[0];
    }
}
