/*
 * Keeps at most one review draft, as a Gson JSON string under a single key in a private
 * SharedPreferences file, so each save replaces the previous draft. saveDraft writes it, loadDraft
 * parses it and reports through DraftCallback, and clearDraft removes it. None of the three
 * touches preferences when given a null context.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;

import publish.DraftCallback;

/**
 * 点评草稿:离开表单时存下,再进入时读回,发布后清除(存在应用的 preferences 里)
 */
public class DraftUtils {

    private static final String PREFS = "interaction_evaluation_draft";
    private static final String KEY = "kobei_draft";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveDraft(Context context, KobeiDraftbean draft) {
        if (context == null || draft == null) {
            return;
        }
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // loadDraft right after this call already sees the new draft.
        prefs(context).edit().putString(KEY, new Gson().toJson(draft)).apply();
    }

    /** 读回草稿;没有草稿时回调 null,存的草稿读不出时 onLoadFailed;最后 onLoadFinished */
    public static void loadDraft(Context context, DraftCallback callback) {
        KobeiDraftbean draft = null;
        boolean failed = false;
        if (context != null) {
            String json = prefs(context).getString(KEY, null);
            try {
                draft = json == null ? null : new Gson().fromJson(json, KobeiDraftbean.class);
            } catch (RuntimeException e) {
                // A stored string that Gson cannot parse lands here. It is left in preferences, so
                // it fails again on every load until saveDraft or clearDraft replaces it.
                draft = null;
                failed = true;
            }
        }
        if (callback != null) {
            if (failed) {
                callback.onLoadFailed();
            } else {
                callback.onDraftLoaded(draft);
            }
            // This runs after onDraftLoaded or onLoadFailed in every case, including a null
            // context, which reports a null draft.
            callback.onLoadFinished();
        }
    }

    public static void clearDraft(Context context) {
        if (context != null) {
            prefs(context).edit().remove(KEY).apply();
        }
    }
}
