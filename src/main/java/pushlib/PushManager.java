package pushlib;

import android.app.Application;

/**
 * The app's side of the push SDK: keeps it running when the alarm fires and clears the launcher
 * badge once a push is opened.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Application application;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        ActivityHolder.register(application);
    }

    public void onPushOpened() {
        if (application != null) {
            com.drarono.autoeasy.push.PushService.clearBadge(application);
        }
    }

    /**
     * Turns the push SDK on again if it was started.
     */
    public void onAlarm() {
        if (application != null && com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(application)) {
            com.igexin.sdk.PushManager.getInstance().turnOnPush(application);
        }
    }
}
