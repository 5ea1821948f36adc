/*
 * Forwards a camera auto-focus result to a Handler as a delayed message, using the what code set
 * by setHandler and the Boolean success flag as its obj.
 */
package carmodel.presenter;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusNotifier implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusNotifier.class.getName();
    private static final long DELAY_MS = 1500L;

    private Handler handler;
    private int messageWhat;

    void setHandler(Handler messageHandler, int autoFocusMessage) {
        this.handler = messageHandler;
        this.messageWhat = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, success);
            // Deliver the focus result to the handler after DELAY_MS milliseconds.
            handler.sendMessageDelayed(message, DELAY_MS);
            // Clearing the handler makes delivery one-shot, so later callbacks only log until
            // setHandler is called again.
            handler = null;
        } else {
            Log.v(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
