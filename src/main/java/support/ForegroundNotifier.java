package support;

import com.hpplay.sdk.source.api.ForegroundStateListener;

/**
 * Keeps the cast service in the foreground on ROMs that stop background services: shows the
 * notification on start (when asked to) and hides it on stop.
 */
public class ForegroundNotifier {
    private ForegroundStateListener listener;
    private final boolean showOnStart;
    private boolean showing;

    public ForegroundNotifier(ForegroundStateListener listener, boolean showOnStart) {
        this.listener = listener;
        this.showOnStart = showOnStart;
    }

    public void start() {
        if (showOnStart && !showing && listener != null) {
            showing = true;
            listener.onShowNotification();
        }
    }

    public void stop() {
        if (showing && listener != null) {
            showing = false;
            listener.onHideNotification();
        }
    }

    public void destroy() {
        stop();
        listener = null;
    }
}
