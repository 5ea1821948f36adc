/*
 * Keeps the followed series ids and their state as one JSON object string in a bundle-scoped
 * key-value store. Each public method is synchronized, and each reads the whole map, changes it
 * and writes it back. This keeps concurrent calls in this process from interleaving a read and a
 * write. LinkedHashMap keeps the ids in insertion order.
 */
package follow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The series followed on this device (by the interest pages' recommendations): id and state, 0
 * followed here but not yet confirmed by the server, 1 confirmed.
 */
public final class FollowStore {

    private static final String KEY = "followed_series";
    private static final FollowStore INSTANCE = new FollowStore();

    private FollowStore() {
    }

    public static FollowStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true for either state, so an unconfirmed follow (0) counts as followed.
     */
    public synchronized boolean isFollowed(String serialId) {
        return read().containsKey(serialId);
    }

    public synchronized void addFollow(String serialId) {
        addFollow(serialId, 1);
    }

    public synchronized void addFollow(String serialId, int state) {
        Map<String, Integer> map = read();
        map.put(serialId, state);
        write(map);
    }

    /**
     * Overwrites any state with 1; an id not yet stored is added as confirmed.
     */
    public synchronized void confirmFollow(String serialId) {
        addFollow(serialId, 1);
    }

    public synchronized void removeFollow(String serialId) {
        Map<String, Integer> map = read();
        // Writes only when the id was present, so removing an unknown id leaves the store
        // untouched.
        if (map.remove(serialId) != null) {
            write(map);
        }
    }

    public synchronized Map<String, Integer> getAll() {
        return read();
    }

    private BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }

    private Map<String, Integer> read() {
        String json = store().getString(KEY, "");
        if (json == null || json.isEmpty()) {
            return new LinkedHashMap<>();
        }
        Map<String, Integer> map = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, Integer>>() {
        }.getType());
        // Gson yields null for a JSON null literal; that case also becomes an empty map.
        return map == null ? new LinkedHashMap<>() : map;
    }

    private void write(Map<String, Integer> map) {
        // The whole map is rewritten on every change.
        store().putString(KEY, new Gson().toJson(map)).apply();
    }
}
