/*
 * Singleton that copies a map's entries into a JSONObject as they are.
 */
package carmodel.presenter;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonBuilder {

    private static JsonBuilder instance = null;

    private JsonBuilder() {

    }

    public static JsonBuilder getInstance() {
        if (instance == null) {
            instance = new JsonBuilder();
        }
        return instance;
    }

    public JSONObject toJson(HashMap<String, Object> paramsMap) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (paramsMap != null) {
                for (String key : paramsMap.keySet()) {
                    // Any exception from put, such as one for a non-finite number, discards the
                    // whole object and returns null. A null value removes the key instead of
                    // storing it.
                    jsonObject.put(key, paramsMap.get(key));
                }
            }

        } catch (Exception e) {
            DebugLog.log(e.getMessage());
            jsonObject = null;
        }

        return jsonObject;
    }

}
