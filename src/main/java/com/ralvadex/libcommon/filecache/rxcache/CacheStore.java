/*
 * Keeps cached answers per key in a memory map and, when a folder is given, also in one JSON file
 * per key that holds the data and the save time in milliseconds. load checks memory first and then
 * disk; save writes to the places its CacheTarget names. Every public method is synchronized on
 * the store, and entries always come back marked as Disk.
 */
package com.ralvadex.libcommon.filecache.rxcache;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Cached answers by key: in memory, and on disk as one JSON file per key with the time it was saved.
 * A kept answer is handed back as coming from Disk (the callers tell kept from remote answers only).
 */
public class CacheStore {

    private static final String UTF8 = "UTF-8";

    private final Map<String, CacheResult<?>> memory = new HashMap<>();
    private final File dir;
    private final Gson gson = new Gson();

    public CacheStore(File dir) {
        this.dir = dir;
    }

    /** The entry for key, from memory first, else from disk; null when there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> CacheResult<T> load(String key, Type type) {
        CacheResult<?> inMemory = memory.get(key);
        if (inMemory != null) {
            // The unchecked cast relies on the caller asking with the same type the value was
            // saved as.
            return new CacheResult<>(ResultFrom.Disk, key, (T) inMemory.getData(), inMemory.getTimestamp());
        }
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // On a memory miss the file is read, but the result is not put into memory.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF8)) {
            JsonObject saved = new JsonParser().parse(reader).getAsJsonObject();
            T data = gson.fromJson(saved.get("data"), type);
            return new CacheResult<>(ResultFrom.Disk, key, data, saved.get("timestamp").getAsLong());
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    public synchronized <T> void save(String key, T value, CacheTarget target) {
        long now = System.currentTimeMillis();
        if (target.memory()) {
            memory.put(key, new CacheResult<>(ResultFrom.Disk, key, value, now));
        }
        // When there is no folder, a disk target keeps only the memory copy.
        if (target.disk() && dir != null) {
            dir.mkdirs();
            JsonObject saved = new JsonObject();
            saved.addProperty("timestamp", now);
            JsonElement data = gson.toJsonTree(value);
            saved.add("data", data);
            // The file holds {"timestamp":..., "data":...}, which is the shape load reads back.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), UTF8)) {
                writer.write(saved.toString());
            } catch (IOException | RuntimeException e) {
                // A failed write removes the partial file so load never reads it; the memory copy
                // saved above stays in place.
                file(key).delete();
            }
        }
    }

    public synchronized boolean contains(String key) {
        return memory.containsKey(key) || file(key).exists();
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        file(key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the key's hash in hex followed by its length: key "a" gives 61_1.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }
}
