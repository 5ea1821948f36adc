package com.ralvadex.emoji.emojicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently used emojis, newest first, kept in the "emojicon" preferences under "recent_emojis"
 * as the emojis joined by commas (at most {@link #MAX_RECENTS}). The same preferences hold the
 * emoji pack's "EMOJI_VERSION" and "EMOJI_NEW" values.
 */
public class EmojiconRecentsManager {

    public static final String PREFERENCE_NAME = "emojicon";
    public static final String PREF_RECENTS = "recent_emojis";
    public static final int MAX_RECENTS = 21;

    private static EmojiconRecentsManager sInstance;

    private final Context mContext;
    private final List<String> mRecents = new ArrayList<>();

    private EmojiconRecentsManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        load();
    }

    public static synchronized EmojiconRecentsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EmojiconRecentsManager(context);
        }
        return sInstance;
    }

    public SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Moves the emoji to the front of the recents (adding it if new) and saves them. */
    public synchronized void push(Emojicon emojicon) {
        if (emojicon == null || TextUtils.isEmpty(emojicon.getEmoji())
                || emojicon.getType() != Emojicon.TYPE_TEXT || emojicon.getEmoji().contains(",")) {
            return;
        }
        load();
        mRecents.remove(emojicon.getEmoji());
        mRecents.add(0, emojicon.getEmoji());
        while (mRecents.size() > MAX_RECENTS) {
            mRecents.remove(mRecents.size() - 1);
        }
        getPreferences().edit().putString(PREF_RECENTS, TextUtils.join(",", mRecents)).apply();
    }

    /** The recent emojis, newest first. */
    public synchronized List<Emojicon> getRecents() {
        load();
        List<Emojicon> result = new ArrayList<>();
        for (String emoji : mRecents) {
            result.add(new Emojicon(emoji));
        }
        return result;
    }

    private void load() {
        mRecents.clear();
        String saved = getPreferences().getString(PREF_RECENTS, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String emoji : saved.split(",")) {
                if (!emoji.isEmpty()) {
                    mRecents.add(emoji);
                }
            }
        }
    }
}
