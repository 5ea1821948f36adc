package carmodel.presenter;


/**
 * Global double-tap guard shared by every caller in the process.
 */
public class ClickThrottle {
    private static final int CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static void reset() {
        // After a reset, the next click is never reported as fast.
        lastClickTime = 0;
    }

    // Returns true when called again within CLICK_INTERVAL_MS of the previous call.
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = (time - lastClickTime) <= CLICK_INTERVAL_MS;
        // This is updated even for fast clicks, so taps every 400 ms keep counting as fast.
        lastClickTime = time;
        return isFast;
    }
}
