/*
 * Wraps one shared Gson instance for converting objects to JSON and back, including JSON arrays
 * into typed lists.
 */
package carmodel.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses the text as a JSON array and converts each element on its own, in order; text that is
     * not an array, such as "{}", makes Gson throw.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> tClass) {
        List<T> list = new ArrayList<>();
        if (null != gson) {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement jsonArray : array) {
                T t = gson.fromJson(jsonArray, tClass);
                list.add(t);
            }
        }
        return list;
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }
}
