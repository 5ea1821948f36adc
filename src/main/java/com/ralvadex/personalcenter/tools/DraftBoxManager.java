package com.ralvadex.personalcenter.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.model.DraftBoxInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The drafts kept on the device (key "draft_box" of the personal centre's store, a JSON list),
 * newest first.
 */
public class DraftBoxManager {

    public static final String KEY_DRAFTS = "draft_box";

    private static final DraftBoxManager INSTANCE = new DraftBoxManager();
    private final Gson gson = new Gson();

    public static DraftBoxManager getInstance() {
        return INSTANCE;
    }

    private BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }

    public synchronized List<DraftBoxInfo> getAllDrafts() {
        String json = store().getString(KEY_DRAFTS);
        List<DraftBoxInfo> drafts = null;
        if (json != null && !json.isEmpty()) {
            drafts = gson.fromJson(json, new TypeToken<List<DraftBoxInfo>>() {
            }.getType());
        }
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        Collections.sort(drafts, new Comparator<DraftBoxInfo>() {
            @Override
            public int compare(DraftBoxInfo a, DraftBoxInfo b) {
                return Long.compare(b.date, a.date);
            }
        });
        return drafts;
    }

    public List<DraftBoxInfo> getDraftList() {
        return getAllDrafts();
    }

    public List<DraftBoxInfo> getDrafts() {
        return getAllDrafts();
    }

    public synchronized boolean deleteDraft(Long id) {
        List<DraftBoxInfo> drafts = getAllDrafts();
        boolean removed = false;
        for (Iterator<DraftBoxInfo> it = drafts.iterator(); it.hasNext(); ) {
            DraftBoxInfo draft = it.next();
            if (draft.id != null && draft.id.equals(id)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            store().putString(KEY_DRAFTS, gson.toJson(drafts)).apply();
        }
        return removed;
    }

    /**
     * Keeps a draft (the publishing pages call this when the user leaves an unfinished post): a new
     * draft gets an id and the time; a draft with a known id replaces the old one.
     */
    public synchronized DraftBoxInfo saveDraft(DraftBoxInfo draft) {
        List<DraftBoxInfo> drafts = getAllDrafts();
        if (draft.id == null) {
            long max = 0;
            for (DraftBoxInfo d : drafts) {
                if (d.id != null) {
                    max = Math.max(max, d.id);
                }
            }
            draft.id = max + 1;
        } else {
            for (Iterator<DraftBoxInfo> it = drafts.iterator(); it.hasNext(); ) {
                if (draft.id.equals(it.next().id)) {
                    it.remove();
                }
            }
        }
        if (draft.date == 0) {
            draft.date = System.currentTimeMillis();
        }
        drafts.add(draft);
        store().putString(KEY_DRAFTS, gson.toJson(drafts)).apply();
        return draft;
    }

    public synchronized boolean clearAll() {
        return store().remove(KEY_DRAFTS).commit();
    }
}
