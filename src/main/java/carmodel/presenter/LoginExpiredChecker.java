/*
 * Broadcasts event 1007, with no payload, through the shared EventDispatcher whenever a response
 * reports an expired login.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.bundleforbundle.event.EventDispatcher;

public class LoginExpiredChecker {
    public static void checkLoginExpired(HttpResult result){
        if (result.loginExpired()) {
            EventDispatcher.getInstance().sendEvent(1007, null);
        }
    }
}
