/*
 * Stateless facade that hands event-building requests to JsonBuilder, EventInfoBuilder and
 * EventCollector and returns their JSONObject unchanged. Null handling and failure results
 * therefore follow those classes: toJson may return null, while the others return a possibly
 * partial object.
 */
package carmodel.presenter;

import java.util.HashMap;

import org.json.JSONObject;

public class EventTracker2 {

    public EventTracker2() {
    }

    public JSONObject buildJson(HashMap<String, Object> eventData) {

        return JsonBuilder.getInstance().toJson(eventData);
    }

    public JSONObject buildEventJson(String ptitle, String pfrom, String tag) {

        return EventInfoBuilder.getInstance().buildEventInfo(ptitle, pfrom, tag);
    }

    public JSONObject buildTimedEventJson(String ptitle, String pfrom, String tag, long tlcDur) {

        return EventInfoBuilder.getInstance().buildTimedEventInfo(ptitle, pfrom, tag, tlcDur);
    }

    public JSONObject buildEventWithTag(HashMap<String, Object> eventData, String tag) {

        return EventCollector.collectEventWithTag(eventData, tag);
    }

    public JSONObject buildEventFromMap(HashMap<String, Object> eventData) {

        return EventCollector.collectEvent(eventData);
    }

}
