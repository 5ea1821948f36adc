/*
 * Passes every event id and string it receives unchanged to EventBridge.dispatchEvent.
 */
package carmodel.presenter;

import com.drarono.bundleforbundle.event.EventConstans;
import com.drarono.bundleforbundle.event.EventListener;

public class EventForwarder implements EventListener {
    @Override
    public void onEvent(@EventConstans.AppEventId int i, String s) {
        EventBridge.dispatchEvent(i,s);
    }
}
