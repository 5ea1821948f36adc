/*
 * Turns an event's key-value map into a JSONObject for tracking, optionally stamped with a tag and
 * with the current and previous page names read from ActivityTracker. Entries with a null key or
 * value are dropped. On an exception the message is logged and the partly filled object is
 * returned, not null.
 */
package carmodel.presenter;

import java.util.HashMap;

import org.json.JSONObject;

import com.ralvadex.data.ActivityTracker;

public class EventCollector {

    private static final String COLLECTOR_TAG = "EventCollector";

    public static JSONObject collectEventWithTag(HashMap<String, Object> eventData, String tag) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // Page fields go in first, so an eventData entry named ptitle or pfrom overwrites
            // them. The tag is written last and overrides any tag entry.
            jsonObject.put("ptitle", ActivityTracker.getInstance().currentPage);    //页面标题
            jsonObject.put("pfrom", ActivityTracker.getInstance().prePage);          //页面来源
            if (eventData != null) {
                for (String key : eventData.keySet()) {
                    if (key != null) {
                        if (eventData.get(key) != null) {
                            jsonObject.put(key, eventData.get(key));
                        }
                    }

                }
            }
            if (tag != null) {
                jsonObject.put("tag", tag);
            }

        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }

        return jsonObject;
    }

    /**
     * Same map copy as above, without the page fields or the tag.
     */
    public static JSONObject collectEvent(HashMap<String, Object> eventData) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // process event data
            if (eventData != null) {
                for (String key : eventData.keySet()) {
                    if (key != null) {
                        if (eventData.get(key) != null) {
                            jsonObject.put(key, eventData.get(key));
                        }
                    }

                }
            }
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
        return jsonObject;
    }

}
