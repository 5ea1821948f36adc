/*
 * A Handler that uses the main looper unless one is given, and forwards each message to an
 * optional MessageListener; with no listener it falls back to Handler's own handleMessage. quit
 * clears pending work, stops the looper only when it is not the main one, and drops the listener.
 */
package carmodel.presenter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {

    private MessageListener listener;

    public SafeHandler(Looper looper, MessageListener l) {
        super(looper);
        this.listener = l;
    }

    public SafeHandler(Looper looper) {
        super(looper);

    }

    public SafeHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    public SafeHandler(Looper looper, Callback callback, MessageListener l) {
        super(looper, callback);
        this.listener = l;
    }

    public SafeHandler(Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public SafeHandler(Callback callback, MessageListener l) {
        super(Looper.getMainLooper(), callback);
        this.listener = l;
    }

    public SafeHandler(MessageListener l) {
        super(Looper.getMainLooper());
        this.listener = l;
    }

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(LooperProvider2 looperProvider, MessageListener l) {
        super(looperProvider.getLooper());
        this.listener = l;
    }

    /**
     * A Callback passed to the constructor is consulted by Handler first; when it returns true,
     * this method and the listener are not reached.
     */
    @Override
    public void handleMessage(Message msg) {
        if (null != listener) {
            listener.onMessage(msg);
        } else {
            super.handleMessage(msg);
        }
    }

    public static Message obtainMessage(int what, Object obj, int arg1,
                                        int arg2) {
        // Message.obtain reuses a pooled Message when one is available.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    public void quit() {
        // Passing null removes every pending callback and message on this handler.
        removeCallbacksAndMessages(null);
        Looper aLooper = getLooper();
        if (null != aLooper && aLooper != Looper.getMainLooper()) {
            // quitSafely lets messages already due finish, while quit drops everything pending;
            // quitSafely exists only from API 18.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                aLooper.quitSafely();
            } else {
                aLooper.quit();
            }
        }
        listener = null;
    }
}
