/*
 * Callback that SafeHandler invokes with each Message it handles when a listener is set.
 */
package carmodel.presenter;

import android.os.Message;

public interface MessageListener {
	public void onMessage(Message msg);
}
