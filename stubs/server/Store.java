package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in backend's records: one JSON file per collection (data/NAME.json, an array of
 * objects), read again when the file changes. What the app posts is kept beside them while the
 * server runs. The static helpers filter, sort, search and page a list of records.
 */
public final class Store {

    private final File dir;
    private final Map<String, Long> loadedAt = new HashMap<>();
    private final Map<String, List<JsonObject>> fromFile = new HashMap<>();
    private final Map<String, List<JsonObject>> added = new HashMap<>();
    private final Map<String, List<JsonObject>> removed = new HashMap<>();

    public Store(File dir) {
        this.dir = dir;
    }

    /** Forgets what was posted or changed: every collection is read again from its file. */
    public synchronized void reset() {
        loadedAt.clear();
        fromFile.clear();
        added.clear();
        removed.clear();
    }

    /** Every record of a collection: those of its file, then those posted. */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>(file(collection));
        list.addAll(list(added, collection));
        list.removeAll(list(removed, collection));
        return list;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject byId(String collection, String field, String value) {
        List<JsonObject> found = where(all(collection), field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps a posted record; gives it an "id" one above the largest when it has none. */
    public synchronized JsonObject add(String collection, JsonObject record) {
        if (!record.has("id")) {
            long max = 0;
            for (JsonObject r : all(collection)) {
                try {
                    max = Math.max(max, (long) Double.parseDouble(str(r, "id")));
                } catch (RuntimeException ignored) {
                    // ids that are not numbers take no part
                }
            }
            record.addProperty("id", max + 1);
        }
        record.addProperty("createTime", System.currentTimeMillis());
        list(added, collection).add(record);
        return record;
    }

    /** Drops every record whose fields equal those given (name, value, name, value ...); returns how many. */
    public synchronized int remove(String collection, String... fieldValues) {
        List<JsonObject> matching = all(collection);
        for (int i = 0; i + 1 < fieldValues.length; i += 2) {
            matching = where(matching, fieldValues[i], fieldValues[i + 1]);
        }
        list(added, collection).removeAll(matching);
        list(removed, collection).addAll(matching);
        return matching.size();
    }

    // ---- operations on lists of records ----

    /** Records whose field equals value (compared as text, numbers without ".0"); all when value is null or empty. */
    public static List<JsonObject> where(List<JsonObject> records, String field, String value) {
        if (value == null || value.isEmpty()) {
            return records;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (sameValue(str(r, field), value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Records whose numeric field lies within [min, max]; a null bound is open. */
    public static List<JsonObject> between(List<JsonObject> records, String field, Double min, Double max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            Double v = number(r, field);
            if (v != null && (min == null || v >= min) && (max == null || v <= max)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Records where any of the fields holds the keyword (ignoring case); all when the keyword is empty. */
    public static List<JsonObject> search(List<JsonObject> records, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return records;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            for (String field : fields) {
                String v = str(r, field);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** A sorted copy, by a numeric field when both values are numbers, else by text. */
    public static List<JsonObject> sort(List<JsonObject> records, final String field, final boolean descending) {
        List<JsonObject> out = new ArrayList<>(records);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                Double x = number(a, field);
                Double y = number(b, field);
                int c = x != null && y != null ? Double.compare(x, y)
                        : String.valueOf(str(a, field)).compareTo(String.valueOf(str(b, field)));
                return descending ? -c : c;
            }
        });
        return out;
    }

    /** Page pageIndex (from 1) of pageSize records; empty past the end. */
    public static List<JsonObject> page(List<JsonObject> records, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= records.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + pageSize)));
    }

    /** The field as text (a number without a trailing ".0"), or null. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static Double number(JsonObject record, String field) {
        String v = str(record, field);
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A copy of the record holding only the given fields (those it has). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                out.add(field, record.get(field));
            }
        }
        return out;
    }

    private static boolean sameValue(String a, String b) {
        if (a == null) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private List<JsonObject> file(String collection) {
        File f = new File(dir, collection + ".json");
        long modified = f.exists() ? f.lastModified() : -1;
        Long at = loadedAt.get(collection);
        if (at == null || at != modified) {
            List<JsonObject> records = new ArrayList<>();
            if (modified >= 0) {
                try {
                    JsonArray array = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                            Charset.forName("UTF-8"))).getAsJsonArray();
                    for (JsonElement e : array) {
                        records.add(e.getAsJsonObject());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
            fromFile.put(collection, records);
            loadedAt.put(collection, modified);
        }
        return fromFile.get(collection);
    }

    private static List<JsonObject> list(Map<String, List<JsonObject>> map, String collection) {
        List<JsonObject> list = map.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            map.put(collection, list);
        }
        return list;
    }
}
