/*
 * Lazily created singleton that builds small tracking JSON objects from a page title, page source
 * and tag, with a timed variant that also records a duration. Any null argument is left out of the
 * output.
 */
package carmodel.presenter;

import org.json.JSONObject;

public class EventInfoBuilder {


    private static EventInfoBuilder instance = null;

    private EventInfoBuilder() {

    }

    public static EventInfoBuilder getInstance() {
        // Created on the first call; the instance holds no state.
        if (instance == null) {
            instance = new EventInfoBuilder();
        }
        return instance;
    }

    public JSONObject buildEventInfo(String ptitle, String pfrom, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {

            if (ptitle != null)
                jsonObject.put("ptitle", ptitle);
            if (pfrom != null)
                jsonObject.put("pfrom", pfrom);
            if (tag != null)
                jsonObject.put("tag", tag);

        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }

        return jsonObject;
    }

    public JSONObject buildTimedEventInfo(String ptitle, String pfrom, String tag, long tlcDur) {
        JSONObject jsonObject = new JSONObject();
        try {

            if (ptitle != null)
                jsonObject.put("ptitle", ptitle);
            if (pfrom != null)
                jsonObject.put("pfrom", pfrom);
            if (tag != null)
                jsonObject.put("tag", tag);
            // Written even when zero, so every timed event carries the tlsc_dur key. An exception
            // is logged and the object is returned as filled so far.
            jsonObject.put("tlsc_dur", tlcDur);

        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }

        return jsonObject;
    }

}
