/*
 * Handler that runs on a given looper, on a LooperProvider's looper or on the main looper. It
 * sends each message to an optional MessageHandler listener, or to Handler's default handling when
 * there is none. A Callback passed to the constructor is still consulted first by Handler's
 * dispatch. release empties the queue, quits any non-main looper and drops the listener, so
 * messages that arrive later fall back to the default handling.
 */
package carmodel.presenter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler2 extends Handler {
    private MessageHandler messageListener;

    public MessageHandler2(Looper looper,MessageHandler messageListener) {
        super(looper);
        this.messageListener = messageListener;
    }

    public MessageHandler2(Looper looper) {
        super(looper);
    }

    public MessageHandler2(Looper looper, Callback callback) {
        super(looper, callback);
    }

    public MessageHandler2(Looper looper, Callback callback, MessageHandler messageListener) {
        super(looper, callback);
        this.messageListener = messageListener;
    }

    public MessageHandler2(Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public MessageHandler2(Callback callback, MessageHandler messageListener) {
        super(Looper.getMainLooper(), callback);
        this.messageListener = messageListener;
    }

    public MessageHandler2(MessageHandler messageListener) {
        super(Looper.getMainLooper());
        this.messageListener = messageListener;
    }

    public MessageHandler2() {
        super(Looper.getMainLooper());
    }

    /**
     * With BackgroundLooperProvider this starts a new thread per handler, and release is what
     * stops it.
     */
    public MessageHandler2(LooperProvider looperProvider, MessageHandler messageListener) {
        super(looperProvider.getLooper());
        this.messageListener = messageListener;
    }

    /**
     * Reached only when no Callback was given or the Callback returned false.
     */
    @Override
    public void handleMessage(Message msg) {
        if (messageListener != null) {
            messageListener.handleMessage(msg);
        } else {
            super.handleMessage(msg);
        }
    }

    /**
     * Message.obtain may return a recycled message, so all four fields are set to keep no stale
     * values.
     */
    public static Message createMessage(int what, Object obj, int arg1, int arg2) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        message.arg2 = arg2;
        return message;
    }

    /**
     * Pending messages are removed before the looper is quit. After release a background looper is
     * stopping, so new sends to it are not delivered.
     */
    public void release() {
        this.removeCallbacksAndMessages(null);
        Looper looper = getLooper();
        // only quit loopers this handler may own, never the main looper
        if (looper != null && looper != Looper.getMainLooper()) {
            // From API 18, quitSafely still delivers messages already due and drops later ones. On
            // older versions quit discards everything pending.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                looper.quitSafely();
            } else {
                looper.quit();
            }
        }
        messageListener = null;
    }
}
