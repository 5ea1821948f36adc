/*
 * Holds an event id and message for AppEvent consumers; EventBridge.createEvent builds it, and
 * note the constructor takes the message first and the id second.
 */
package carmodel.presenter;

import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.bundleforbundle.event.EventConstans;

public class SimpleAppEvent implements AppEvent {

    private String message;
    @EventConstans.AppEventId
    private int eventId;


    public SimpleAppEvent(String msg, @EventConstans.AppEventId int id) {
        this.message = msg;
        this.eventId = id;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
