/*
 * Single-method contract for receiving an android.os.Message, shaped like Handler.handleMessage.
 */
package carmodel.presenter;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message msg);
}
