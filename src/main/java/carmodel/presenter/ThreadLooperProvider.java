/*
 * Starts a new HandlerThread on every getLooper call and returns its Looper.
 * HandlerThread.getLooper blocks until the thread has prepared it. Each call therefore adds one
 * more thread.
 */
package carmodel.presenter;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadLooperProvider implements LooperProvider2 {

    private static final String threadName = ThreadLooperProvider.class.getSimpleName();

    @Override
    public Looper getLooper() {
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        return handlerThread.getLooper();
    }

}
