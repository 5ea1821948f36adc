/*
 * Records opened news items in a private SharedPreferences file through one shared instance;
 * isRead answers from key presence alone, so the stored time is not consulted.
 */
package com.ralvadex.news.untils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * Remembers which news items the user opened, so their titles show as read.
 */
public final class ReadHistoryManager {

    private static final String FILE = "news_read_history";
    private static final ReadHistoryManager INSTANCE = new ReadHistoryManager();

    private ReadHistoryManager() {
    }

    public static ReadHistoryManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ResourceUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void markRead(String newsId, int newsType) {
        if (newsId != null) {
            // The key joins type and id, e.g. type 2 and id "abc" give "2_abc", so the same id
            // under different types is tracked separately; apply writes asynchronously.
            prefs().edit().putLong(newsType + "_" + newsId, System.currentTimeMillis()).apply();
        }
    }

    public boolean isRead(String newsId, int newsType) {
        return newsId != null && prefs().contains(newsType + "_" + newsId);
    }
}
