/*
 * Supplies a Looper by creating and starting a new HandlerThread on every call, so each returned
 * looper runs on its own background thread until that looper is quit.
 */
package carmodel.presenter;

import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundLooperProvider implements LooperProvider {
    private final static String TAG = BackgroundLooperProvider.class.getSimpleName();
    @Override
    public Looper getLooper() {
        //default HandlerThread
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        return handlerThread.getLooper();
    }
}
