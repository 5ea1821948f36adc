package searchdata;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.search.SearchBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The words searched for, newest first, at most MAX_SIZE, kept across launches.
 */
public class SearchHistoryStore {

    private static final String KEY = "search_history";
    private static final String SEPARATOR = "\n";
    public static final int MAX_SIZE = 10;

    public static String[] getHistory() {
        String joined = store().getString(KEY, "");
        if (TextUtils.isEmpty(joined)) {
            return new String[0];
        }
        return joined.split(SEPARATOR);
    }

    /**
     * Puts the word first; an earlier entry of the same word goes, the oldest beyond MAX_SIZE too.
     */
    public static synchronized void add(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        String trimmed = word.trim().replace(SEPARATOR, " ");
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }
        List<String> words = new ArrayList<>(Arrays.asList(getHistory()));
        words.remove(trimmed);
        words.add(0, trimmed);
        while (words.size() > MAX_SIZE) {
            words.remove(words.size() - 1);
        }
        store().put(KEY, TextUtils.join(SEPARATOR, words));
    }

    public static void clear() {
        store().put(KEY, "");
    }

    private static BundleStore store() {
        return BundleStore.of(SearchBundle.class);
    }
}
